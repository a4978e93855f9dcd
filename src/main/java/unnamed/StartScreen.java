/*
 * On show, the screen performs its "Vào game" action straight away when the settings say the login
 * is remembered; otherwise it waits for the command. Paint centres the wrapped info text
 * vertically before the base class draws the commands.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * The start screen: the game's information and "Vào game"; a remembered login goes straight in.
 */
public final class StartScreen extends Assets
{
	public StartScreen()
	{
		this.centerCommand = new MenuItem( "Vào game", new WelcomeAction( this ) );
	}

	public void show()
	{
		// The base show runs first, before any automatic entry.
		super.show();
		if ( GameSettings.getInstance().enabled )
		{
			this.centerCommand.action.perform();
		}
	}

	public void paint( final Graphics g )
	{
		final String[] lines = TextRenderer.defaultFont.wrap( GameAssets.info, GameUi.contentWidth );
		final int lineHeight = TextRenderer.defaultFont.height;
		// With a height of 320 and 5 lines of 16 pixels, top is 120.
		final int top = ( GameUi.screenHeight - lines.length * lineHeight ) / 2;
		for ( int i = 0; i < lines.length; ++i )
		{
			TextRenderer.drawText( g, lines[i], GameUi.originX, top + i * lineHeight, 0xFFFFFF, 0x004000, Graphics.TOP | Graphics.HCENTER );
		}
		super.paint( g );
	}
}
