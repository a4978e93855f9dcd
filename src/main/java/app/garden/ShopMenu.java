/*
 * Top-level shop popup offering bulk, decoration and pet entries; each entry's action receives
 * this menu and reaches the garden screen through owner.
 */
package app.garden;

import app.garden.main.GameCanvas;

import java.util.Vector;

public final class ShopMenu implements Action {
    /**
     * Read as menu.owner by BulkAction, DecorAction and PetAction.
     */
    final GardenScreen owner;

    ShopMenu(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items;
        (items = new Vector<>()).addElement(new MenuCommand("Hàng Loạt", new BulkAction(this)));
        items.addElement(new MenuCommand("Trang trí", new DecorAction(this)));
        items.addElement(new MenuCommand("Vật nuôi", new PetAction(this)));
        GameCanvas.popupMenu.show(items, 1);
    }
}
