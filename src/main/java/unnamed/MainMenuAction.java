/*
 * Shows the farm screen's main popup with bulk, decoration and pet entries; each entry's action
 * keeps this object so it can reach the farm screen through owner.
 */
package unnamed;

import java.util.Vector;

import main.GameUi;

public final class MainMenuAction implements Action
{
	
	final FarmScreen owner;
	
	MainMenuAction( final FarmScreen owner )
	{
		this.owner = owner;
	}
	
	public final void perform()
	{
		final Vector data = new Vector();
		data.addElement( new MenuItem( "Hàng Loạt", new BulkAction( this )));
		data.addElement( new MenuItem( "Trang trí", new DecorationAction( this )));
		data.addElement( new MenuItem( "Vật nuôi", new PetAction( this )));
		GameUi.popupMenu.showMenu( data , 1 );
	}

}
