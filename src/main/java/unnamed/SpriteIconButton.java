/*
 * Menu item that draws the button background, then frame 2 of the coin sprite, 5 pixels right and
 * 3 down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteIconButton extends MenuItem {

    SpriteIconButton(FarmScreen ui, String name, Action action) {
        super(name, action);
    }

    public final void paint(Graphics g, int x, int y) {
        g.drawImage(GameAssets.instance.buttonBackground, x, y, 0);
        GameAssets.instance.coinSprite.drawFrame(2, x + 5, y + 3, 0, g);
    }
}
