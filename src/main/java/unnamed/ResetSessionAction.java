/*
 * Switches the settings' enabled flag off and saves it, then refreshes the owning screen and
 * closes the menu.
 */
package unnamed;

import main.GameUi;

public final class ResetSessionAction implements Action {

    private FarmScreen owner;

    ResetSessionAction(FarmScreen ui) {
        owner = ui;
    }

    public final void perform() {
        GameSettings.getInstance().enabled = false;
        GameSettings.getInstance().save();
        owner.refresh();
        GameUi.closeMenu();
    }

}
