/*
 * Menu item that draws the shared button background, then has its plant species paint itself over
 * it at the same position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlantButton extends MenuItem {

    private final PlantSpecies plant;

    PlantButton(PlantMenuAction ui, String name, Action action, PlantSpecies species) {
        super(name, action);
        plant = species;
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(GameAssets.instance.buttonBackground, x, y, 0);
        plant.paint(g, x, y);
    }
}
