package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class LevelUpAction implements Action {

    private FarmScreen owner;

    private final short gold;
    private final short dina;
    private final int experience;

    LevelUpAction(FarmScreen ui, short gold, short dina, int experience) {
        owner = ui;
        this.gold = gold;
        this.dina = dina;
        this.experience = experience;
    }

    /**
     * Adds to the gold and dina instead of setting them, then adds experience. The congratulation,
     * showing the new level, is posted only when addExperience returns true.
     */
    public final void perform() {
        GameUi.closeMenu();

        SkyGardenMidlet.player.addValue(gold, 0);
        SkyGardenMidlet.player.addValue(dina, 1);

        if (SkyGardenMidlet.player.addExperience(this.experience)) {
            FarmScreen.postMessage(-9999, "Admin", "Chúc mừng bạn đã được lên cấp " + SkyGardenMidlet.player.level,
                    "");
        }
    }
}
