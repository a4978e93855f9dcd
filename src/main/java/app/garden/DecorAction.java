/*
 * Puts the owning garden screen into mode 1 from the shop menu, clearing its right soft key and
 * installing the decoration left and center commands.
 */
package app.garden;

public final class DecorAction implements Action {
    private ShopMenu menu;

    DecorAction(ShopMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        ShopMenu shopMenu;
        // Only levels above 1 do anything; at level 0 or 1 the action returns without feedback.
        if ((shopMenu = this.menu).owner.level > 1) {
            (shopMenu = this.menu).owner.mode = 1;
            (shopMenu = this.menu).owner.rightCommand = null;
            (shopMenu = this.menu).owner.leftCommand = GardenScreen.decorLeftCommand((shopMenu = this.menu).owner);
            (shopMenu = this.menu).owner.centerCommand = GardenScreen.decorCenterCommand((shopMenu = this.menu).owner);
        }
    }
}
