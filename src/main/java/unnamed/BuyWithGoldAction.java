/*
 * Closes the menu first, then sends a buy request only when gold (values[0]) is at least the
 * amount. Holding 5 with amount 5 passes.
 */
package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class BuyWithGoldAction implements Action {

    private final int amount;

    BuyWithGoldAction(RewardMenuAction ui, int value) {
        amount = value;
    }

    public final void perform() {
        GameUi.closeMenu();
        if (SkyGardenMidlet.player.values[0] < amount) {
            GameUi.showMessage("Không đủ tiền");
            return;
        } else {
            NetworkSender.getInstance().sendBuy();
        }
    }
}
