/*
 * Reports that there is nothing to collect when no slot is collectable. Otherwise it asks the
 * player to confirm collecting everything for 1 dina.
 */
package unnamed;

import main.GameUi;

public final class CollectMoneyAction implements Action {

    private FarmScreen owner;

    CollectMoneyAction(FarmScreen ui) {
        owner = ui;
    }

    public final void perform() {
        if (FarmScreen.findCollectable(owner.slots).size() < 1) {
            GameUi.showMessage("Chưa có tiền để lượm");
        } else {
            GameUi.showMessage("Lượm tiền toàn bộ sẽ mất 1 Dina,bạn có đồng ý không?", new ConfirmCollectMoneyAction(this));
        }
    }
}
