/*
 * Sends a buy request at once when both amounts are zero. Otherwise it shows a menu with a gold
 * entry and a dina entry, each only when positive, followed by a close entry.
 */
package unnamed;

import java.util.Vector;

import main.GameUi;

public final class RewardMenuAction implements Action {

    private final int goldAmount;
    private final int dinaAmount;

    RewardMenuAction(FarmScreen ui, int gold, int dina) {
        this.goldAmount = gold;
        this.dinaAmount = dina;
    }

    public final void perform() {

        if (this.goldAmount == 0 && this.dinaAmount == 0) {
            NetworkSender.getInstance().sendBuy();
            return;
        }

        Vector items = new Vector();


        // Negative amounts are skipped just like zero; gold 100 with dina 0 lists "100 Gold" and
        // the close entry.
        if (this.goldAmount > 0) {
            items.addElement(new MenuItem(this.goldAmount + " Gold",
                    new BuyWithGoldAction(this, this.goldAmount)));
        }


        if (this.dinaAmount > 0) {
            items.addElement(new MenuItem(this.dinaAmount + " Dina",
                    new BuyWithDinaAction(this, this.dinaAmount)));
        }

        items.addElement(new MenuItem("Đóng",
                new CloseMenuAction(this)));

        // The close entry is always last, so when only one amount is positive the menu has two
        // entries.
        GameUi.showMenu("Nhận nhiệm vụ", items);
    }
}
