/*
 * Reports that nothing is ready when no slot is harvestable. Otherwise it asks the player to
 * confirm harvesting everything for 1 dina.
 */
package unnamed;

import main.GameUi;

public final class HarvestAllAction implements Action {

    private FarmScreen owner;

    HarvestAllAction(FarmScreen ui) {
        owner = ui;
    }

    public final void perform() {
        if (FarmScreen.findHarvestable(owner.slots).size() < 1) {
            GameUi.showMessage("Chưa có hoa đến thời kỳ thu hoạch");
        } else {
            GameUi.showMessage("Thu hoạch toàn bộ mất 1 dina,bạn có đồng ý không?", new ConfirmHarvestAction(this));
        }
    }
}
