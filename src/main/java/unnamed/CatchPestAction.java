package unnamed;

import main.GameUi;

public final class CatchPestAction implements Action {

    final FarmScreen owner;


    CatchPestAction(FarmScreen ui) {
        owner = ui;
    }

    /**
     * Needs a planted cell with pests in the first selected slot and a bird whose id equals
     * the plant's speciesId. Otherwise it shows a message and sends nothing.
     */
    public final void perform() {
        FarmSlot slot = owner.slots[owner.selected[0]];
        if (slot.cell.plant == null || !slot.cell.hasPests) {
            GameUi.showMessage("Cây không có sâu");
            return;
        }

        // The search stops at the first matching entry.
        boolean found = false;
        int n = SocialManager.getInstance().birds.size();
        for (int i = 0; i < n; i++) {
            FriendEntry entry = (FriendEntry) SocialManager.getInstance().birds.elementAt(i);
            if (slot.cell.plant.speciesId == entry.id) {
                found = true;
                break;
            }
        }

        if (!found) {
            GameUi.showMessage("Không có chim thích hợp để bắt sâu, vui lòng mua tại cửa hàng", new BuyBirdAction(this));
            return;
        }

        NetworkSender.getInstance().sendCatchPest(owner.farmId, owner.selected[0]);
    }
}
