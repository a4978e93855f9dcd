/*
 * Second step of harvest-all: sends the harvest request, then clears the pending dialog.
 */
package unnamed;

import main.GameUi;

public final class ConfirmHarvestAction implements Action {

    ConfirmHarvestAction(HarvestAllAction ui) {
    }

    public final void perform() {
        NetworkSender.getInstance().sendHarvestAll();
        GameUi.pendingDialog = null;
    }
}
