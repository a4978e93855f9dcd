/*
 * Builds a popup with one button per plant species the player holds, and each button plants that
 * species in the selected slot. When the player holds no species, a prompt offering the shop is
 * shown instead.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

public final class PlantMenuAction implements Action {

    final FarmScreen owner;

    PlantMenuAction(FarmScreen ui) {
        owner = ui;
    }

    public final void perform() {
        Vector items = new Vector();
        int n = SocialManager.getInstance().plants.size();
        for (int i = 0; i < n; i++) {
            PlantSpecies species = (PlantSpecies) SocialManager.getInstance().plants.elementAt(i);
            // The level goes in parentheses, so a species named Rose at level 3 is labelled
            // Rose(3).
            String name = species.name + "(" + species.level + ")";
            items.addElement(new PlantButton(this, name, new SelectPlantAction(this, species), species));
        }

        if (items.size() > 0) {
            // The popup is anchored by its bottom edge, 65 pixels above the command bar.
            GameUi.popupMenu.show(items, GameUi.originX, GameUi.screenHeight - GameUi.commandBarHeight - 65, Graphics.BOTTOM);
        } else {
            GameUi.showMessage("Vui lòng mua tại cửa hàng", new OpenShopAction(this));
        }
    }
}
