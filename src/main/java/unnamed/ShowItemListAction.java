package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

public final class ShowItemListAction implements Action {
    
    private FarmScreen owner;

    ShowItemListAction(FarmScreen ui) {
        owner = ui;
    }

    /**
     * Shows the primary, secondary and close entries in that order, 65 pixels above the command
     * bar.
     */
    public final void perform() {
        Vector items = new Vector();
        items.addElement(FarmScreen.createPrimaryButton(owner));
        items.addElement(FarmScreen.createSecondaryButton(owner));
        items.addElement(Assets.closeIcon);
        GameUi.popupMenu.show(items, GameUi.originX, GameUi.screenHeight - GameUi.commandBarHeight - 65, Graphics.BOTTOM);
    }
}
