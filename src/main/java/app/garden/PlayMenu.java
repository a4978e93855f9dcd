/*
 * Opens a two-entry popup, refresh and find a table, each wrapping an action that holds this menu.
 */
package app.garden;

import app.garden.main.GameCanvas;

import java.util.Vector;

public final class PlayMenu implements Action {
    PlayMenu(PlayMenuHost host) {}

    public final void execute() {
        Vector items;
        (items = new Vector<>()).addElement(new MenuCommand("Cập nhật", new RefreshAction(this)));
        items.addElement(new MenuCommand("Tìm bàn chơi", new FindTableAction(this)));
        // The popup's second argument is 0 here, while ShopMenu passes 1.
        GameCanvas.popupMenu.show(items, 0);
    }
}
