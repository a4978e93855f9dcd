package unnamed;

import main.GameUi;

public final class TreeSlotAction implements Action {

    final FarmScreen owner;

    TreeSlotAction(FarmScreen ui) {
        owner = ui;
    }

    /**
     * Slot type -49 is cleared at once; any other type asks first. Slots run six per row, column k
     * % 6 and row k / 6, so slot 8 is column 2, row 1.
     */
    public final void perform() {
        if (owner.slots[owner.selected[0]].cell.type == -49) {
            int k = owner.selected[0];
            int i = owner.cellX[k % 6];
            int j = owner.cellY[k / 6];
            (new EffectSpawner()).spawn(0, i - 10, j - 40);
            owner.slots[owner.selected[0]].clear();
            NetworkSender.getInstance().sendPlantTree(owner.selected[0], -1);
        } else {
            GameUi.showMessage("Bạn có muốn phá cây trồng", new PlantTreeAction(this));
        }
    }
}
