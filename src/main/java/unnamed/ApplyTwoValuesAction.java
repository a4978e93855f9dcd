package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class ApplyTwoValuesAction implements Action {

    private FarmScreen owner;
    private final int valueA;
    private final int valueB;

    ApplyTwoValuesAction(FarmScreen ui, int v1, int v2) {
        owner = ui;
        valueA = v1;
        valueB = v2;
    }

    /**
     * Sets player values 0 and 1 outright rather than adding to them. It then clears the pending
     * target and records the owner's farm as current.
     */
    public final void perform() {
        SkyGardenMidlet.player.setValue(valueA, 0);
        SkyGardenMidlet.player.setValue(valueB, 1);
        PlayerState.getInstance().pendingTarget = null;
        PlayerState.getInstance().currentFarm = FarmScreen.getFarmId(owner);

        GameUi.closeMenu();
    }
}
