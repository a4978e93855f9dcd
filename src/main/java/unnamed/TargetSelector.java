/*
 * Callers fill the list with setTargets, then open it with show, passing a title and commands.
 * show remembers the screen underneath, update keeps that screen running, and perform returns to
 * it. handleKeys moves the cursor with wrap-around and passes the remaining keys to the base
 * class. getSelected gives the commands' actions the entry under the cursor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * A titled list of players, pets or goods with a cursor; its own action, the default right
 * command "Đóng", returns to the screen it was opened over.
 */
public final class TargetSelector extends Assets implements Action
{
	private static TargetSelector instance;
	private Vector targets = new Vector();
	private String title;
	private int index;
	private Assets parentScreen;

	public static TargetSelector getInstance()
	{
		if ( instance == null )
		{
			instance = new TargetSelector();
		}
		return instance;
	}

	public void setTargets( final Vector targets )
	{
		this.targets = targets;
		this.index = 0;
	}

	public void show( final String title, final MenuItem left, final MenuItem center, final MenuItem right )
	{
		this.title = title;
		this.leftCommand = left;
		this.centerCommand = center;
		this.rightCommand = right != null ? right : new MenuItem( "Đóng", this );
		// Reopening while already current keeps the first parent, so "Đóng" still returns past
		// nested lists.
		if ( GameUi.currentScreen != this )
		{
			this.parentScreen = GameUi.currentScreen;
		}
		show();
	}

	public Object getSelected()
	{
		// Returns null when the list is empty.
		return this.index < this.targets.size() ? this.targets.elementAt( this.index ) : null;
	}

	public void perform()
	{
		GameUi.currentScreen = this.parentScreen;
	}

	public void update()
	{
		// The screen underneath keeps running while the list is shown.
		this.parentScreen.update();
	}

	public void handleKeys()
	{
		final int n = this.targets.size();
		if ( n > 0 && GameUi.keyPressed[2] )
		{
			this.index = ( this.index + n - 1 ) % n;
		}
		else if ( n > 0 && GameUi.keyPressed[8] )
		{
			this.index = ( this.index + 1 ) % n;
		}
		// Both keys are cleared before super.handleKeys runs, so the base handling never sees
		// them.
		GameUi.keyPressed[2] = GameUi.keyPressed[8] = false;
		// Resets the cursor if it lies past the end, as it does when the list is empty.
		if ( this.index >= n )
		{
			this.index = 0;
		}
		super.handleKeys();
	}

	public void paint( final Graphics g )
	{
		final int lineHeight = TextRenderer.defaultFont.height + 2;
		final int h = GameUi.screenHeight - GameUi.commandBarHeight - 20;
		FramePainter.drawBox( g, 10, 10, GameUi.screenWidth - 20, h );
		TextRenderer.drawText( g, this.title, GameUi.originX, 13, 0x00FF00, 0, Graphics.TOP | Graphics.HCENTER );
		for ( int i = 0; i < this.targets.size(); ++i )
		{
			// Row 0 starts one line below the title, and rows are not scrolled.
			final int y = 15 + ( i + 1 ) * lineHeight;
			if ( i == this.index )
			{
				g.setColor( 0x2060A0 );
				g.fillRect( 12, y, GameUi.screenWidth - 24, lineHeight );
			}
			// Every target must be a UserInfo, and its name is shown.
			TextRenderer.drawText( g, ( (UserInfo) this.targets.elementAt( i ) ).name, 18, y + 1, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
		}
		super.paint( g );
	}
}
