/*
 * The single connection listener replaces its packet handler whenever the connection fails or
 * drops, so the next session starts with a fresh handler.
 */
package unnamed;

import main.GameUi;

/**
 * Listens to the connection: packets go to the current handler, a lost or refused connection
 * back to the start screen.
 */
public final class ScreenManager implements NetworkListener
{
	private static ScreenManager instance;
	public PacketHandler handler = new PacketHandler();

	public static ScreenManager getInstance()
	{
		if ( instance == null )
		{
			instance = new ScreenManager();
		}
		return instance;
	}

	/**
	 * Nothing happens on connect; the login is sent only once the key packet arrives.
	 */
	public void onConnected()
	{
	}

	public void onConnectFailed()
	{
		backToStart( "Không thể kết nối đến máy chủ" );
	}

	public void onDisconnected()
	{
		backToStart( "Mất kết nối với máy chủ" );
	}

	/** Makes a start screen current without entering by itself, so a failure does not retry. */
	private void backToStart( final String text )
	{
		this.handler = new PacketHandler();
		GameUi.closeMenu();
		GameUi.currentScreen = new StartScreen();
		// The message is shown after the switch, over the new start screen.
		GameUi.showMessage( text );
	}

	public void onMessage( final Packet packet )
	{
		this.handler.handlePacket( packet );
	}
}
