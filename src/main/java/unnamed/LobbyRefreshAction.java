/*
 * Sends the table-list request with id 20 and does nothing else until the server answers.
 */
package unnamed;

/**
 * "Cập nhật": asks for the table list again.
 */
public final class LobbyRefreshAction implements Action
{
	LobbyRefreshAction( final LobbyMenuAction owner )
	{
	}

	public void perform()
	{
		NetworkSender.getInstance().sendTables();
	}
}
