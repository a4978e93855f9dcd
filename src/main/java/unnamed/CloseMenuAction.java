/*
 * Menu entry action that only closes the open menu.
 */
package unnamed;

import main.GameUi;

public final class CloseMenuAction implements Action {

    CloseMenuAction(RewardMenuAction ui) {
    }

    public final void perform() {
        GameUi.closeMenu();
    }
}
