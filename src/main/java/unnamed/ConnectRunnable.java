/*
 * Runs on its own thread. It opens the socket and both streams and marks the connection connected.
 * Then it starts the send dispatcher, reports onConnected and loops reading frames into Packets
 * for the listener. A failed open reports onConnectFailed and starts neither reader nor
 * dispatcher. A read error reports onDisconnected unless the connection was closed on purpose.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * Opens the socket, starts the send queue, then stays as the reader: each frame is the id, the
 * length high and low bytes and the payload, every byte decrypted once the key has come.
 */
public final class ConnectRunnable implements Runnable
{
	private final ServerConnection connection;
	private final String url;

	ConnectRunnable( final ServerConnection connection, final String url )
	{
		this.connection = connection;
		this.url = url;
	}

	public void run()
	{
		final ServerConnection c = this.connection;
		try
		{
			final SocketConnection socket = (SocketConnection) Connector.open( this.url );
			ServerConnection.setSocket( c, socket );
			ServerConnection.setOutputStream( c, socket.openDataOutputStream() );
			c.inputStream = socket.openDataInputStream();
			c.connected = true;
		}
		catch ( Exception e )
		{
			c.listener.onConnectFailed();
			return;
		}
		// The loop runs only while this thread is the connection's reader. Replacing readerThread
		// ends it at the next frame.
		c.readerThread = Thread.currentThread();
		new Thread( ServerConnection.getDispatcher( c ) ).start();
		c.listener.onConnected();
		try
		{
			final DataInputStream in = c.inputStream;
			while ( c.readerThread == Thread.currentThread() )
			{
				final byte id = read( in );
				// Big-endian length: bytes 0x01 0x2C give 300. Each byte is masked so a negative
				// byte adds no sign bits.
				final int length = ( read( in ) & 0xFF ) << 8 | read( in ) & 0xFF;
				final byte[] data = new byte[length];
				for ( int i = 0; i < length; ++i )
				{
					data[i] = read( in );
				}
				// Counts the three header bytes too, so a 300-byte payload adds 303.
				c.bytesReceived += 3 + length;
				c.lastActivity = System.currentTimeMillis();
				c.listener.onMessage( new Packet( id, data ) );
			}
		}
		catch ( Exception e )
		{
			// A close that the player asked for has already cleared connected (or a new connection
			// has taken the reader's place): it stays quiet.
			if ( c.connected && c.readerThread == Thread.currentThread() )
			{
				ServerConnection.disconnectFrom( c );
				c.listener.onDisconnected();
			}
		}
	}

	/**
	 * Every byte, header included, goes through decrypt once encrypted is set. A change of the
	 * flag takes effect from the next byte.
	 */
	private byte read( final DataInputStream in ) throws java.io.IOException
	{
		final byte b = in.readByte();
		return this.connection.encrypted ? ServerConnection.decrypt( this.connection, b ) : b;
	}
}
