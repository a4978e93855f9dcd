/*
 * Builds a three-entry popup from the garden screen's three bulk commands when its shop-menu entry
 * is chosen. It reaches that screen through the owner field of the ShopMenu it was built with.
 */
package app.garden;

import app.garden.main.GameCanvas;

import java.util.Vector;

public final class BulkAction implements Action {
    private ShopMenu menu;

    BulkAction(ShopMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        Vector items;
        ShopMenu shopMenu;
        (items = new Vector<>()).addElement(GardenScreen.firstBulkCommand((shopMenu = this.menu).owner));
        items.addElement(GardenScreen.secondBulkCommand((shopMenu = this.menu).owner));
        items.addElement(GardenScreen.thirdBulkCommand((shopMenu = this.menu).owner));
        // The popup sits at the menu x, 65 pixels above the bottom bar's top edge; the last
        // argument, 32, is passed through unchanged.
        GameCanvas.popupMenu.showAt(items, GameCanvas.menuX, GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 65, 32);
    }
}
