/*
 * Base class for screens. GameUi's loop calls update, handleKeys and paint on whichever instance
 * show last made current. The default paint only draws the command bar, so subclasses draw first
 * and call super.paint last to keep the bar on top. handleKeys consumes the soft key and fire
 * flags and runs the matching command.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * The base of every screen: three commands on the command bar, run by the soft keys and fire.
 */
public class Assets
{
	public MenuItem leftCommand;
	public MenuItem centerCommand;
	public MenuItem rightCommand;
	public int textWidth;
	/**
	 * Height of a frame's header band. FramePainter fills it less 2 pixels, so 18 pixels by
	 * default.
	 */
	public static int topOffset = 20;
	public static int scrollDelta;
	public static int scrollRemainder;
	public static MenuItem closeIcon = new MenuItem( "Đóng", new CloseMenuAction( null ) );

	public void show()
	{
		GameUi.currentScreen = this;
	}

	public void update()
	{
	}

	public void paint( final Graphics g )
	{
		paintCommands( g, name( this.leftCommand ), name( this.centerCommand ), name( this.rightCommand ) );
	}

	private static String name( final MenuItem item )
	{
		return item == null ? null : item.name;
	}

	/** Draws the command bar at the bottom of the screen with up to three labels. */
	public static void paintCommands( final Graphics g, final String left, final String center, final String right )
	{
		// Undoes any translation and clip, so the bar lands at the true bottom whatever the screen
		// drew with.
		g.translate( -g.getTranslateX(), -g.getTranslateY() );
		g.setClip( 0, 0, GameUi.screenWidth, GameUi.screenHeight );
		final int y = GameUi.screenHeight - GameUi.commandBarHeight;
		g.setColor( 0x303030 );
		g.fillRect( 0, y, GameUi.screenWidth, GameUi.commandBarHeight );
		if ( left != null )
		{
			TextRenderer.drawText( g, left, 2, y + 2, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
		}
		if ( center != null )
		{
			TextRenderer.drawText( g, center, GameUi.originX, y + 2, 0xFFFF00, 0, Graphics.TOP | Graphics.HCENTER );
		}
		if ( right != null )
		{
			TextRenderer.drawText( g, right, GameUi.screenWidth - 2, y + 2, 0xFFFFFF, 0, Graphics.TOP | Graphics.RIGHT );
		}
	}

	public void handleKeys()
	{
		// Left soft key, then right, then fire. A pressed flag is cleared even when its slot has
		// no command, so the press does not linger.
		perform( 10, this.leftCommand );
		perform( 11, this.rightCommand );
		perform( 5, this.centerCommand );
	}

	private static void perform( final int key, final MenuItem command )
	{
		if ( GameUi.keyPressed[key] )
		{
			GameUi.keyPressed[key] = false;
			if ( command != null )
			{
				command.action.perform();
			}
		}
	}
}
