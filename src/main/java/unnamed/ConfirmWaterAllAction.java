/*
 * Second step of water-all: sends the water request, then clears the pending dialog.
 */
package unnamed;

import main.GameUi;

public final class ConfirmWaterAllAction implements Action {

    ConfirmWaterAllAction(WaterAllAction ui) {
    }

    public final void perform() {
        NetworkSender.getInstance().sendWaterAll();
        GameUi.pendingDialog = null;
    }
}
