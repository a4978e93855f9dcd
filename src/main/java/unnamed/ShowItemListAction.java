package unnamed;

import java.util.Vector;

import main.GameUi;

public final class ShowItemListAction implements Action {
    
    private FarmScreen owner;

    ShowItemListAction(FarmScreen ui) {
        owner = ui;
    }

    /**
     * Shows the primary, secondary and close entries in that order, 65 pixels above the bottom
     * margin.
     */
    public final void perform() {
        Vector items = new Vector();
        items.addElement(FarmScreen.createPrimaryButton(owner));
        items.addElement(FarmScreen.createSecondaryButton(owner));
        items.addElement(Assets.closeIcon);
        GameUi.menuPopup.show(items, GameUi.originX, GameUi.screenHeight - GameUi.bottomMargin - 65, 32);
    }
}
