/*
 * Clears the selected slot after the player confirms. It plays effect 0 above the cell, clears the
 * slot locally, sends a plant request with species -1 and closes the menu.
 */
package unnamed;

import main.GameUi;

public final class PlantTreeAction implements Action {

    private TreeSlotAction owner;

    PlantTreeAction(TreeSlotAction ui) {
        owner = ui;
    }

    public final void perform() {
        int slot = owner.owner.selected[0];
        // Slots run six per row, so slot 13 is column 1, row 2.
        int x = owner.owner.cellX[slot % 6];
        int y = owner.owner.cellY[slot / 6];
        new EffectSpawner().spawn(0, x - 10, y - 40);
        owner.owner.slots[owner.owner.selected[0]].clear();
        NetworkSender.getInstance().sendPlantTree(owner.owner.selected[0], -1);
        GameUi.closeMenu();
    }
}
