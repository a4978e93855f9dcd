/*
 * Sends a plant request for the slot currently selected on the menu's farm screen, using the
 * chosen species' id.
 */
package unnamed;

public final class SelectPlantAction implements Action {

    private PlantMenuAction menu;

    private final PlantSpecies plant;

    SelectPlantAction(PlantMenuAction ui, PlantSpecies species) {
        menu = ui;
        plant = species;
    }

    public final void perform() {
        NetworkSender.getInstance().sendPlantTree(menu.owner.selected[0], plant.speciesId);
    }
}
