/*
 * Builds a three-entry popup menu from the items FarmScreen supplies for the farm screen reached
 * through the main menu action, and shows it on the shared popup menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

public final class BulkAction implements Action
{

	private MainMenuAction menu;
	
	BulkAction( final MainMenuAction menu )
	{
		this.menu = menu;
	}
	
	public final void perform()
	{
		// The order of the addElement calls sets the order in which the popup lists its entries.
		final Vector data = new Vector();
		data.addElement( FarmScreen.firstBulkItem( this.menu.owner ) );
		data.addElement( FarmScreen.secondBulkItem( this.menu.owner ) );
		data.addElement( FarmScreen.thirdBulkItem( this.menu.owner ) );
		// Anchors the popup 65 pixels above the command bar, at the screen centre.
		GameUi.popupMenu.show( data , GameUi.originX, GameUi.screenHeight - GameUi.commandBarHeight - 65, Graphics.BOTTOM );
	}
}
