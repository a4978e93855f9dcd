package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class AddFriendAction implements Action {

    AddFriendAction(FarmScreen ui) {
    }

    /**
     * Refuses the player's own id and anyone already in friends. When friends is null, only the
     * self check applies.
     */
    public final void perform() {
        PlantInstance target = (PlantInstance) TargetSelector.getInstance().getSelected();
        if (target.id == SkyGardenMidlet.player.id) {
            GameUi.showMessage("Không thể thêm bạn");
            return;
        }

        if (SocialManager.getInstance().friends != null && SocialManager.getInstance().friends.contains(target)) {
            GameUi.showMessage("Bạn đã có người này trong danh sách .");
            return;
        }

        NetworkSender.getInstance().sendAddFriend(target.id);
        GameUi.showMessage("Đã gửi lời mời kết bạn đến " + target.name);
    }
}
