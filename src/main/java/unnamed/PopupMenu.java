/*
 * Callers set title if they want one, then open a vertical list with showMenu or a row of icons
 * with show. Both reset the cursor to the first entry and size the box before placing it.
 * handleKeys moves the cursor with wrap-around and either runs the chosen entry or dismisses the
 * menu, and paint draws nothing while the menu is closed. A menu counts as open exactly when its
 * items vector is non-null.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * The popup menu: a list of names above the command bar, or a row of icons placed by an anchor,
 * with the selected entry's name shown above it.
 */
public final class PopupMenu
{
	/**
	 * Width and height of one icon cell in row mode.
	 */
	private static final int CELL = 33;
	private Vector items;
	private boolean row;
	private int index;
	private int x;
	private int y;
	private int width;
	private int height;
	public String title;
	private String[] titleLines;

	/** A list at the left (0) or right (1) above the command bar; any other side centres it. */
	public void showMenu( final Vector items, final int side )
	{
		open( items, false );
		// With a screen width of 240 and a box width of 100, x is 0, 140 or 70.
		this.x = side == 0 ? 0 : side == 1 ? GameUi.screenWidth - this.width : ( GameUi.screenWidth - this.width ) / 2;
		this.y = GameUi.screenHeight - GameUi.commandBarHeight - this.height;
	}

	/** A row of icons at x, y by the lcdui anchor; no horizontal flag centres it on x. */
	public void show( final Vector items, final int x, final int y, final int anchor )
	{
		open( items, true );
		// Three icons make the box 103 wide, so with HCENTER at x 120 the box starts at x 69.
		this.x = ( anchor & Graphics.LEFT ) != 0 ? x : ( anchor & Graphics.RIGHT ) != 0 ? x - this.width : x - this.width / 2;
		this.y = ( anchor & Graphics.BOTTOM ) != 0 ? y - this.height : ( anchor & Graphics.VCENTER ) != 0 ? y - this.height / 2 : y;
	}

	private void open( final Vector items, final boolean row )
	{
		this.items = items;
		this.row = row;
		this.index = 0;
		final int lineHeight = TextRenderer.defaultFont.height + 2;
		if ( row )
		{
			this.width = items.size() * CELL + 4;
			this.height = CELL;
			return;
		}
		// The title is read here, so it must be set before showMenu, and close clears it again.
		this.titleLines = this.title == null ? new String[0] : TextRenderer.defaultFont.wrap( this.title, GameUi.screenWidth - 20 );
		this.width = 0;
		for ( int i = 0; i < this.titleLines.length; ++i )
		{
			this.width = Math.max( this.width, TextRenderer.defaultFont.font.stringWidth( this.titleLines[i] ) );
		}
		for ( int i = 0; i < items.size(); ++i )
		{
			// The 12 extra pixels leave room for the 8-pixel indent of the entry text.
			this.width = Math.max( this.width, TextRenderer.defaultFont.font.stringWidth( ( (MenuItem) items.elementAt( i ) ).name ) + 12 );
		}
		this.width += 8;
		// With a line height of 14, one title line and two items give 3 × 14 + 6 = 48.
		this.height = ( this.titleLines.length + items.size() ) * lineHeight + 6;
	}

	public boolean isOpen()
	{
		return this.items != null;
	}

	public void close()
	{
		this.items = null;
		this.title = null;
	}

	public void handleKeys()
	{
		final boolean[] keys = GameUi.keyPressed;
		final int n = this.items.size();
		if ( keys[2] || keys[4] )
		{
			// Adding n before subtracting keeps the remainder non-negative, so index 0 of 3 moves
			// to 2.
			this.index = ( this.index + n - 1 ) % n;
		}
		else if ( keys[8] || keys[6] )
		{
			this.index = ( this.index + 1 ) % n;
		}
		else if ( keys[5] )
		{
			final MenuItem item = (MenuItem) this.items.elementAt( this.index );
			GameUi.input.reset();
			// Closing before perform lets the action open a new menu without close wiping it
			// afterwards.
			close();
			item.action.perform();
		}
		else if ( keys[10] || keys[11] )
		{
			close();
		}
		// Input is reset on every call, so one press acts only once.
		GameUi.input.reset();
	}

	public void paint( final Graphics g )
	{
		final Vector shown = this.items;
		if ( shown == null )
		{
			return;
		}
		FramePainter.drawBox( g, this.x, this.y, this.width, this.height );
		final int lineHeight = TextRenderer.defaultFont.height + 2;
		if ( this.row )
		{
			for ( int i = 0; i < shown.size(); ++i )
			{
				( (MenuItem) shown.elementAt( i ) ).paint( g, this.x + 3 + i * CELL, this.y + 3 );
			}
			g.setColor( 0xFFFF00 );
			// A yellow outline marks the selected cell.
			g.drawRect( this.x + 2 + this.index * CELL, this.y + 2, CELL - 2, CELL - 5 );
			final String name = ( (MenuItem) shown.elementAt( this.index ) ).name;
			// The selected entry's name is drawn one line above the box, centred over it.
			TextRenderer.drawText( g, name, this.x + this.width / 2, this.y - lineHeight, 0xFFFF00, 0, Graphics.TOP | Graphics.HCENTER );
			return;
		}
		int top = this.y + 3;
		for ( int i = 0; i < this.titleLines.length; ++i, top += lineHeight )
		{
			TextRenderer.drawText( g, this.titleLines[i], this.x + 4, top, 0x00FF00, 0, Graphics.TOP | Graphics.LEFT );
		}
		for ( int i = 0; i < shown.size(); ++i, top += lineHeight )
		{
			if ( i == this.index )
			{
				g.setColor( 0x2060A0 );
				g.fillRect( this.x + 2, top, this.width - 4, lineHeight );
			}
			( (MenuItem) shown.elementAt( i ) ).paint( g, this.x + 8, top + 1 );
		}
	}
}
