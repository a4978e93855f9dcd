/*
 * Menu item that draws the shared button background at (x, y), then drawMain index 6 shifted 5
 * right and 3 down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class IconButtonD extends MenuItem {

    IconButtonD(FarmScreen ui, String name, Action action) {
        super(name, action);
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(GameAssets.instance.buttonBackground, x, y, 0);
        GameAssets.instance.drawMain(g, 6, x + 5, y + 3, 0);
    }
}
