/*
 * The constructor registers the screen as the static instance, so PacketHandler can refill its
 * tables list in place when a table list arrives. Paint draws a frame, a title and one row per
 * table, then lets the base class draw its commands.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * The card lobby: the list of tables with their players; its own action, "Trở về", goes back to
 * the farm.
 */
public final class LobbyScreen extends Assets implements Action
{
	/**
	 * Set only by the constructor, so a lobby must be built before a table list is handled.
	 */
	static LobbyScreen instance;
	/** Each table as { table, players }. */
	final Vector tables = new Vector();

	LobbyScreen()
	{
		instance = this;
		this.leftCommand = new MenuItem( "Menu", new LobbyMenuAction( this ) );
		this.rightCommand = new MenuItem( "Trở về", this );
	}

	public void perform()
	{
		FarmScreen.instance.show();
	}

	public void paint( final Graphics g )
	{
		final int lineHeight = TextRenderer.defaultFont.height + 2;
		FramePainter.drawBox( g, 5, 5, GameUi.screenWidth - 10, GameUi.screenHeight - GameUi.commandBarHeight - 10 );
		TextRenderer.drawText( g, "Sân chơi", GameUi.originX, 8, 0x00FF00, 0, Graphics.TOP | Graphics.HCENTER );
		for ( int i = 0; i < this.tables.size(); ++i )
		{
			final int[] table = (int[]) this.tables.elementAt( i );
			// Each row sits one line below the previous, and row 0 is one line under the title: a
			// line height of 14 puts it at y 24.
			TextRenderer.drawText( g, "Bàn " + table[0] + ": " + table[1] + "/4 người", 12, 10 + ( i + 1 ) * lineHeight, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
		}
		super.paint( g );
	}
}
