/*
 * Second step of collect-all: sends the collect request, then clears the pending dialog reference.
 */
package unnamed;

import main.GameUi;

public final class ConfirmCollectMoneyAction implements Action {

    ConfirmCollectMoneyAction(CollectMoneyAction ui) {
    }

    public final void perform() {
        NetworkSender.getInstance().sendCollectMoney();
        GameUi.pendingDialog = null;
    }
}
