/*
 * Closes the menu, then checks the dina balance (values[1]) against the help price. A short
 * balance only shows a message; otherwise it sends the task-help request and refreshes player
 * state.
 */
package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class ConfirmTaskHelpAction implements Action {

    private final int amount;

    ConfirmTaskHelpAction(TaskHelpPromptAction ui, int value) {
        amount = value;
    }

    public final void perform() {
        GameUi.closeMenu();
        if (SkyGardenMidlet.player.values[1] < amount) {
            GameUi.showMessage("Không đủ tiền");
            return;
        }
        NetworkSender.getInstance().sendTaskHelp();
        PlayerState.getInstance().refresh();
    }
}
