package unnamed;

import main.GameUi;

public final class OpenShopAction implements Action {

    private PlantMenuAction owner;

    OpenShopAction(PlantMenuAction ui) {
        owner = ui;
    }

    /**
     * Switches the farm screen to mode 4, then closes the menu.
     */
    public final void perform() {
        owner.owner.setMode(4, 0);
        GameUi.closeMenu();
    }
}
