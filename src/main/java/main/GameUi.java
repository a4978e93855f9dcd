/*
 * Holds the game's one canvas and the UI state that every screen reads through static fields, and
 * runs the loop that drives them. Each pass of the loop calls the current screen's update. It then
 * hands the keys to exactly one owner in priority order: the open dialog, else the popup menu,
 * else the screen. Then it requests a repaint and sleeps 50 ms. keyPressed only ever sets flags,
 * and whichever owner acts on a press clears it. paint stacks the screen, then the popup menu,
 * then the dialog with its own command bar on top.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.Assets;
import unnamed.FramePainter;
import unnamed.PopupMenu;
import unnamed.TextRenderer;

/**
 * The game canvas and the shared UI state: screen sizes, pressed keys, the current screen, the
 * popup menu and the one open dialog.
 */
public final class GameUi extends Canvas implements Runnable
{
	/** The text shown while a request is on its way. */
	public static final String LOADING = "Cổng Trò Chơi \n www.portal.example";
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Screen width less 50 pixels. Dialog text wraps to this less 10, so a 240-pixel screen wraps
	 * at 180.
	 */
	public static int contentWidth;
	/**
	 * One line of the default font plus 4 pixels. Screens subtract it from their usable height
	 * because the bar sits at the bottom edge.
	 */
	public static int commandBarHeight;
	/**
	 * Screen centre, used as the anchor for centred text such as the dialog's lines and the middle
	 * command.
	 */
	public static int originX;
	public static int originY;
	public static int scrollStep = 15;
	/** 2 up, 8 down, 4 left, 6 right, 5 fire, 10 left soft key, 11 right soft key. */
	public static boolean[] keyPressed = new boolean[12];
	/**
	 * The single canvas, set by the constructor. dialogKeys reaches reset through it.
	 */
	public static GameUi input;
	public static Assets currentScreen;
	public static PopupMenu popupMenu = new PopupMenu();
	/** The open dialog's wrapped lines; null when no dialog is open. */
	public static String[] pendingDialog;
	/**
	 * What the dialog's "Đồng ý" runs. When null that label is not drawn, and fire or the left
	 * soft key can only close the dialog.
	 */
	private static Action dialogAction;
	/**
	 * False for loading dialogs. Then no key closes the dialog, and only closeDialog or a new
	 * dialog removes it.
	 */
	private static boolean dialogClosable;

	/**
	 * Publishes itself as input and computes the layout at once, so the size statics are set
	 * before the first screen is built.
	 */
	GameUi()
	{
		input = this;
		setFullScreenMode( true );
		sizeChanged( getWidth(), getHeight() );
	}

	/**
	 * Example: 240 by 320 gives originX 120, originY 160 and contentWidth 190.
	 */
	protected void sizeChanged( final int w, final int h )
	{
		screenWidth = w;
		screenHeight = h;
		contentWidth = w - 50;
		commandBarHeight = TextRenderer.defaultFont.height + 4;
		originX = w / 2;
		originY = h / 2;
	}

	/**
	 * Clears every key flag. dialogKeys calls it so presses made while a dialog is open never
	 * reach the menu or screen afterwards.
	 */
	public void reset()
	{
		for ( int i = 0; i < keyPressed.length; ++i )
		{
			keyPressed[i] = false;
		}
	}

	/**
	 * Soft keys -6 and -7 go to slots 10 and 11. Other keys go through the game action. Flags are
	 * never cleared on release; whoever handles the press clears it.
	 */
	protected void keyPressed( final int keyCode )
	{
		if ( keyCode == -6 )
		{
			keyPressed[10] = true;
		}
		else if ( keyCode == -7 )
		{
			keyPressed[11] = true;
		}
		else if ( keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 )
		{
			// KEY_NUM0 to KEY_NUM9 map to slots 0 to 9. So key 5 sets the same flag as fire and
			// keys 2, 4, 6, 8 the same as the arrows.
			keyPressed[keyCode - KEY_NUM0] = true;
		}
		else
		{
			switch ( getGameAction( keyCode ) )
			{
				case UP: keyPressed[2] = true; break;
				case DOWN: keyPressed[8] = true; break;
				case LEFT: keyPressed[4] = true; break;
				case RIGHT: keyPressed[6] = true; break;
				case FIRE: keyPressed[5] = true; break;
				default: break;
			}
		}
	}

	/**
	 * A closable message with no action: fire or either soft key closes it.
	 */
	public static void showMessage( final String text )
	{
		openDialog( text, null, true );
	}

	/** "Đồng ý" closes the dialog and then performs the action; "Đóng" only closes it. */
	public static void showMessage( final String text, final Action action )
	{
		openDialog( text, action, true );
	}

	/**
	 * Opens a dialog that no key closes. It stays until closeDialog or another openDialog replaces
	 * it.
	 */
	public static void showLoading( final String text )
	{
		openDialog( text, null, false );
	}

	/**
	 * Action and closability are set before pendingDialog, because a non-null pendingDialog is
	 * what makes the loop and paint treat the dialog as open. Wrapping 10 pixels short of
	 * contentWidth leaves the box margin.
	 */
	private static void openDialog( final String text, final Action action, final boolean closable )
	{
		dialogAction = action;
		dialogClosable = closable;
		pendingDialog = TextRenderer.defaultFont.wrap( text, contentWidth - 10 );
	}

	public static void closeDialog()
	{
		pendingDialog = null;
	}

	public static void closeMenu()
	{
		popupMenu.close();
	}

	public static void showMenu( final String title, final Vector items )
	{
		popupMenu.title = title;
		popupMenu.showMenu( items, 2 );
	}

	public void run()
	{
		while ( true )
		{
			// The try is inside the loop, so an exception from a screen or action is printed and
			// the next tick still runs.
			try
			{
				if ( currentScreen != null )
				{
					currentScreen.update();
				}
				if ( pendingDialog != null )
				{
					dialogKeys();
				}
				else if ( popupMenu.isOpen() )
				{
					popupMenu.handleKeys();
				}
				else if ( currentScreen != null )
				{
					currentScreen.handleKeys();
				}
				repaint();
				// About twenty ticks a second; updates, key handling and repaint requests all
				// follow this pace.
				Thread.sleep( 50 );
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads fire and both soft keys, then clears every flag whatever happens. With an action set,
	 * fire or the left soft key closes the dialog and runs the action. The right soft key only
	 * closes, and only when the dialog is closable.
	 */
	private static void dialogKeys()
	{
		final Action action = dialogAction;
		final boolean agree = keyPressed[10] || keyPressed[5];
		final boolean close = agree || keyPressed[11];
		input.reset();
		if ( action != null && agree )
		{
			// Cleared before perform, so an action that opens another dialog keeps it open.
			pendingDialog = null;
			action.perform();
		}
		else if ( dialogClosable && close )
		{
			pendingDialog = null;
		}
	}

	protected void paint( final Graphics g )
	{
		g.setColor( 0 );
		g.fillRect( 0, 0, screenWidth, screenHeight );
		if ( currentScreen != null )
		{
			currentScreen.paint( g );
		}
		// Drops any translation and clip a screen left behind, so the menu and dialog draw in
		// screen coordinates.
		g.translate( -g.getTranslateX(), -g.getTranslateY() );
		g.setClip( 0, 0, screenWidth, screenHeight );
		popupMenu.paint( g );
		final String[] lines = pendingDialog;
		if ( lines != null )
		{
			final int lineHeight = TextRenderer.defaultFont.height;
			// Lines times font height plus 10 pixels of padding. For example, three 12-pixel lines
			// give 46, centred vertically.
			final int h = lines.length * lineHeight + 10;
			final int y = ( screenHeight - h ) / 2;
			FramePainter.drawBox( g, 15, y, screenWidth - 30, h );
			for ( int i = 0; i < lines.length; ++i )
			{
				TextRenderer.drawText( g, lines[i], originX, y + 5 + i * lineHeight, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER );
			}
			// Drawn after the screen's own bar, so these labels cover the screen's commands while
			// the dialog is open.
			Assets.paintCommands( g, dialogAction != null ? "Đồng ý" : null, null, dialogClosable ? "Đóng" : null );
		}
	}
}
