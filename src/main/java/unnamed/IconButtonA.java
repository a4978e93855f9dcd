/*
 * Menu item that draws the shared button background at (x, y), then drawMain index 0 shifted 5
 * right and 3 down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class IconButtonA extends MenuItem {

    IconButtonA(FarmScreen ui, String name, Action action) {
        super(name, action);
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(GameAssets.instance.buttonBackground, x, y, 0);
        GameAssets.instance.drawMain(g, 0, x + 5, y + 3, 0);
    }
}
