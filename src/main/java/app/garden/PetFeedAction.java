/*
 * Feeds the pet selected in the shared ListDialog: it shows a loading message, then sends a feed
 * request for a hungry pet or reports that the pet is full.
 */
package app.garden;

import app.garden.main.GameCanvas;

public final class PetFeedAction implements Action {
    PetFeedAction(PetAction pet) {}

    public final void execute() {
        GameCanvas.showLoading("Sân Chơi Vui \n www.sanchoivui.example");
        // The cast relies on PetAction having filled the list with the owner's pets.
        Pet selected = (Pet) ListDialog.getInstance().getSelected();
        GameItem item = selected;
        if (selected.hungry) {
            GameService.getInstance().feedPet(item.id);
            return;
        }
        GameCanvas.showMessage("Vật nuôi đã no!");
    }
}
