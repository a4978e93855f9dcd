/*
 * Confirm handler for the empty-pets prompt: it follows PetAction's menu to the garden screen,
 * calls openTab(3, 0) and closes the dialog.
 */
package app.garden;

import app.garden.main.GameCanvas;

public final class ShopRedirectAction implements Action {
    private PetAction parent;

    ShopRedirectAction(PetAction parent) {
        this.parent = parent;
    }

    public final void execute() {
        PetAction pet;
        ShopMenu shop;
        (shop = (pet = this.parent).menu).owner.openTab(3, 0);
        GameCanvas.closeDialog();
    }
}
