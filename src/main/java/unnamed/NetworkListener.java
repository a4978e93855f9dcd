/*
 * Callbacks for connection success, failure and loss, plus each received packet.
 */
package unnamed;

/**
 * Told what happens to the connection, and handed every packet that arrives.
 */
public interface NetworkListener
{
	void onConnected();

	void onConnectFailed();

	void onDisconnected();

	void onMessage( Packet packet );
}
