/*
 * Holds either an outgoing payload being built in a byte buffer or an incoming payload read from a
 * received array. The constructor used decides which of output() and input() returns a stream and
 * which returns null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame's id and payload: written through output() when outgoing, read through input() when
 * incoming.
 */
public final class Packet
{
	public byte id;
	private ByteArrayOutputStream buffer;
	private DataOutputStream output;
	private byte[] data;
	private DataInputStream input;

	public Packet( final int id )
	{
		// The id is narrowed to a signed byte, so 200 becomes -56.
		this.id = (byte) id;
		this.buffer = new ByteArrayOutputStream();
		this.output = new DataOutputStream( this.buffer );
	}

	public Packet( final byte id, final byte[] data )
	{
		this.id = id;
		this.data = data;
		this.input = new DataInputStream( new ByteArrayInputStream( data ) );
	}

	public DataOutputStream output()
	{
		return this.output;
	}

	public DataInputStream input()
	{
		return this.input;
	}

	public byte[] getBytes()
	{
		// For an outgoing packet this returns a fresh copy of what has been written so far.
		return this.buffer != null ? this.buffer.toByteArray() : this.data;
	}
}
