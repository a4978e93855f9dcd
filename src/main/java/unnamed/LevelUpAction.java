package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class LevelUpAction implements Action {

    private FarmScreen owner;

    private final short valueA;
    private final short valueB;
    private final int level;

    LevelUpAction(FarmScreen ui, short v1, short v2, int level) {
        owner = ui;
        valueA = v1;
        valueB = v2;
        this.level = level;
    }

    /**
     * Adds to the two values instead of setting them, then adds experience. The congratulation,
     * showing the new level, is posted only when addExperience returns true.
     */
    public final void perform() {
        GameUi.closeMenu();


        SkyGardenMidlet.player.addValue(valueA, 0);
        SkyGardenMidlet.player.addValue(valueB, 1);

        if (SkyGardenMidlet.player.addExperience(this.level)) {
            FarmScreen.postMessage(-9999, "Admin", "Chúc mừng bạn đã được lên cấp " + SkyGardenMidlet.player.level,
                    "");
        }
    }
}
