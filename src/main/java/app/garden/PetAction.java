/*
 * Shop-menu entry for pets. If the owning garden screen has pets, it lists them in the shared
 * ListDialog with a feed command. Otherwise it asks the player to buy at the shop, and confirming
 * opens the shop through ShopRedirectAction.
 */
package app.garden;

import app.garden.main.GameCanvas;

public final class PetAction implements Action {
    final ShopMenu menu;

    PetAction(ShopMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        ShopMenu shopMenu;
        // An empty pets vector falls through to the shop prompt; the return keeps the two paths
        // apart.
        if ((shopMenu = this.menu).owner.pets.size() > 0) {
            MenuCommand feed = new MenuCommand("Cho ăn", new PetFeedAction(this));
            ListDialog.getInstance().setItems((shopMenu = this.menu).owner.pets);
            ListDialog.getInstance().show("Vật nuôi", feed, null, null);
            return;
        }
        GameCanvas.showConfirm("Vui lòng mua tại cửa hàng", new ShopRedirectAction(this));
    }
}
