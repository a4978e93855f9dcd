/*
 * Sets the player's gold and dina, value slots 0 and 1, to fixed amounts rather than adding them.
 * It then clears the pending target, makes this screen's farm current and closes the menu.
 */
package unnamed;

import main.GameUi;
import main.SkyGardenMidlet;

public final class ApplyTwoValuesAction implements Action {

    private FarmScreen owner;
    private final int gold;
    private final int dina;

    ApplyTwoValuesAction(FarmScreen ui, int gold, int dina) {
        owner = ui;
        this.gold = gold;
        this.dina = dina;
    }

    public final void perform() {
        SkyGardenMidlet.player.setValue(gold, 0);
        SkyGardenMidlet.player.setValue(dina, 1);
        PlayerState.getInstance().pendingTarget = null;
        PlayerState.getInstance().currentFarm = FarmScreen.getFarmId(owner);

        GameUi.closeMenu();
    }
}
