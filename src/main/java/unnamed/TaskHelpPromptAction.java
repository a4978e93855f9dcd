/*
 * Shows the task-help price in dina. On confirmation, the same amount goes to
 * ConfirmTaskHelpAction, which checks the balance.
 */
package unnamed;

import main.GameUi;

public final class TaskHelpPromptAction implements Action {

    private final int amount;

    TaskHelpPromptAction(FarmScreen ui, int value) {
        amount = value;
    }

    public final void perform() {
        String message = "Hệ thống sẽ giúp bạn hoàn thành nhiệm vụ với " + amount + " dina";
        GameUi.showMessage(message, new ConfirmTaskHelpAction(this, amount));
    }
}
