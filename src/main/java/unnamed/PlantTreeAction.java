package unnamed;

import main.GameUi;

public final class PlantTreeAction implements Action {

    private TreeSlotAction owner;

    PlantTreeAction(TreeSlotAction ui) {
        owner = ui;
    }

    /**
     * Plays the effect 10 left of and 40 above the cell, clears the slot locally, then tells the
     * server with -1.
     */
    public final void perform() {
        int k = owner.owner.selected[0];
        int i = owner.owner.cellX[k % 6];
        int j = owner.owner.cellY[k / 6];
        (new EffectSpawner()).spawn(0, i - 10, j - 40);
        owner.owner.slots[owner.owner.selected[0]].clear();
        NetworkSender.getInstance().sendPlantTree(owner.owner.selected[0], -1);
        GameUi.closeMenu();
    }
}
