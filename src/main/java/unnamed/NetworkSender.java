package unnamed;

import java.io.IOException;

/**
 * Builds and queues one packet for each request the client makes.
 */
public final class NetworkSender
{
	private static NetworkSender instance;

	public static NetworkSender getInstance()
	{
		if ( instance == null )
		{
			instance = new NetworkSender();
		}
		return instance;
	}

	private static void send( final Packet packet )
	{
		ServerConnection.getInstance().dispatch( packet );
	}

	public void sendLogin()
	{
		send( new Packet( 1 ) );
	}
}
