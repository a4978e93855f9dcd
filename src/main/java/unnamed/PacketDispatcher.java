/*
 * Producers call dispatch, which appends under the queue's lock and wakes the writer. run, on the
 * connection's thread, takes packets from the front and writes each through ServerConnection.
 */
package unnamed;

import java.util.Vector;

/**
 * The send queue: packets queued from any thread are written in order by the connection's own
 * thread until that connection closes.
 */
public final class PacketDispatcher implements Runnable
{
	private final ServerConnection connection;
	private final Vector queue = new Vector();

	PacketDispatcher( final ServerConnection connection )
	{
		this.connection = connection;
	}

	public void dispatch( final Packet packet )
	{
		synchronized ( this.queue )
		{
			this.queue.addElement( packet );
			this.queue.notifyAll();
		}
	}

	public void run()
	{
		// Remembering this socket lets the loop end once the connection has been replaced, even if
		// connected is true again.
		final Object socket = ServerConnection.getSocket( this.connection );
		while ( this.connection.connected && ServerConnection.getSocket( this.connection ) == socket )
		{
			Packet packet = null;
			synchronized ( this.queue )
			{
				if ( this.queue.isEmpty() )
				{
					try
					{
						// Waking at least every 200 ms means a closed connection is noticed even
						// when the queue stays empty.
						this.queue.wait( 200 );
					}
					catch ( InterruptedException e )
					{
						return;
					}
				}
				else
				{
					packet = (Packet) this.queue.elementAt( 0 );
					this.queue.removeElementAt( 0 );
				}
			}
			if ( packet != null )
			{
				// The write happens outside the lock, so dispatch is not held up by a slow write,
				// and packets still queued when the loop exits are never written.
				ServerConnection.writePacketFrom( this.connection, packet );
			}
		}
	}
}
