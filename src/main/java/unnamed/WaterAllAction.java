/*
 * Reports that nothing needs water when no slot is waterable. Otherwise it asks the player to
 * confirm watering everything for 1 dina.
 */
package unnamed;

import main.GameUi;

public final class WaterAllAction implements Action {

    private FarmScreen owner;

    WaterAllAction(FarmScreen ui) {
        owner = ui;
    }

    public final void perform() {
        if (FarmScreen.findWaterable(owner.slots).size() < 1) {
            GameUi.showMessage("Chưa có hoa cần tưới nước");
        } else {
            GameUi.showMessage("Chức năng tưới nước toàn bộ sẽ tốn 1 dina,bạn có đồng ý không?", new ConfirmWaterAllAction(this));

        }
    }
}
