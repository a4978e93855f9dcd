package unnamed;

import main.GameUi;

public final class OpenShopAction implements Action {

    private PlantMenuAction owner;

    OpenShopAction(PlantMenuAction ui) {
        owner = ui;
    }

    /**
     * Opens the seed shop (tab 4), then closes the menu.
     */
    public final void perform() {
        owner.owner.openScreen(4, 0);
        GameUi.closeMenu();
    }
}
