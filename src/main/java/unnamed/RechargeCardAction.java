/*
 * Reads the card code from field 0 and the PIN from field 1. A bad code stops here; otherwise the
 * PIN goes to the confirm step.
 */
package unnamed;

import main.GameUi;

public final class RechargeCardAction implements Action {

    final RechargeDialog owner;

    RechargeCardAction(RechargeDialog ui) {
        owner = ui;
    }

    public final void perform() {
        String pin = RechargeDialog.getFields(owner)[1].getString();
        String cardCode = RechargeDialog.getFields(owner)[0].getString();
        
        // Null, all-space and longer-than-15-character codes are rejected; a code of exactly 15
        // characters passes.
        if (cardCode == null || cardCode.trim().equals("") || cardCode.length() > 15) {
            GameUi.showMessage("Mã số thẻ không hợp lệ");
            return;
        }
        GameUi.showMessage("Bạn thực sự muốn nạp tiền?", new RechargeConfirmAction(this, pin));
    }
}
