/*
 * Shows the undismissable loading dialog, then sends the find-table request. The owner passed in
 * is not stored.
 */
package unnamed;

import main.GameUi;

/**
 * "Tìm bàn chơi": asks the server to seat the player at a table.
 */
public final class FindTableAction implements Action
{
	FindTableAction( final LobbyMenuAction owner )
	{
	}

	public void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendFindTable();
	}
}
