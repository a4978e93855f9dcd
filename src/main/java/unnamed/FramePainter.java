/*
 * setup stores a title, size and style on the shared instance, and paint draws that frame centred
 * on the screen. It draws the box, a header band coloured by style and the centred title. drawBox
 * also works on its own, as for GameUi's dialog.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * Draws boxes, and one centred frame with a titled header.
 */
public final class FramePainter
{
	private static FramePainter instance;
	private String title;
	private int width;
	private int height;
	private int style;

	public static FramePainter getInstance()
	{
		if ( instance == null )
		{
			instance = new FramePainter();
		}
		return instance;
	}

	public void setup( final String title, final int w, final int h, final int style )
	{
		this.title = title;
		this.width = w;
		this.height = h;
		this.style = style;
	}

	public void paint( final Graphics g )
	{
		// Centred: a 200 by 100 frame on a 240 by 320 screen starts at 20, 110.
		final int x = ( GameUi.screenWidth - this.width ) / 2;
		final int y = ( GameUi.screenHeight - this.height ) / 2;
		drawBox( g, x, y, this.width, this.height );
		// Style 0 gives green; any other value gives blue.
		g.setColor( this.style == 0 ? 0x206020 : 0x2060A0 );
		// Inset 2 pixels inside the border, w-3 wide and topOffset less 2 high.
		g.fillRect( x + 2, y + 2, this.width - 3, Assets.topOffset - 2 );
		TextRenderer.drawText( g, this.title, GameUi.originX, y + 3, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER );
	}

	public static void drawBox( final Graphics g, final int x, final int y, final int w, final int h )
	{
		g.setColor( 0x102810 );
		g.fillRect( x, y, w, h );
		g.setColor( 0xC0E0A0 );
		// drawRect spans w+1 pixels, so w-1 keeps the border inside the filled area.
		g.drawRect( x, y, w - 1, h - 1 );
	}
}
