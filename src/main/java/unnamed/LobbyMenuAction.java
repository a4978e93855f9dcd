package unnamed;

import java.util.Vector;

import main.GameUi;

public final class LobbyMenuAction implements Action
{
	
	LobbyMenuAction( final LobbyScreen owner )
	{
	
	}
	
	/**
	 * Builds the two-entry lobby menu: refresh and find a table.
	 */
	public final void perform()
	{
		final Vector data = new Vector();
		data.addElement( new MenuItem( "Cập nhật", new LobbyRefreshAction( this )));
		data.addElement( new MenuItem( "Tìm bàn chơi", new FindTableAction( this ) ));
		GameUi.popupMenu.showMenu( data , 0);
	}
	
}
