package unnamed;

import main.GameUi;

public final class TreeSlotAction implements Action {

    final FarmScreen owner;

    TreeSlotAction(FarmScreen ui) {
        owner = ui;
    }

    /**
     * Slot type -49 is cleared at once; any other type asks first. Slots run six per row, column
     * slot % 6 and row slot / 6, so slot 8 is column 2, row 1.
     */
    public final void perform() {
        if (owner.slots[owner.selected[0]].cell.type == -49) {
            int slot = owner.selected[0];
            int x = owner.cellX[slot % 6];
            int y = owner.cellY[slot / 6];
            new EffectSpawner().spawn(0, x - 10, y - 40);
            owner.slots[owner.selected[0]].clear();
            NetworkSender.getInstance().sendPlantTree(owner.selected[0], -1);
        } else {
            GameUi.showMessage("Bạn có muốn phá cây trồng", new PlantTreeAction(this));
        }
    }
}
