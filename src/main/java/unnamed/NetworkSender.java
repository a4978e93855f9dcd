/*
 * Each request method puts its arguments after an id into a new Packet and passes it to the
 * connection's dispatch. The shared helper picks the write call from each argument's boxed type,
 * so the casts to byte in the callers decide how wide each field is on the wire.
 */
package unnamed;

import java.io.DataOutputStream;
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

	/** Writes each field in turn: a Byte as a byte, an Integer as an int, a String as UTF. */
	private static void send( final int id, final Object... fields )
	{
		// The id is kept in the packet and is not written into the payload stream.
		final Packet packet = new Packet( id );
		final DataOutputStream out = packet.output();
		try
		{
			for ( int i = 0; i < fields.length; ++i )
			{
				if ( fields[i] instanceof Byte )
				{
					out.writeByte( ( (Byte) fields[i] ).byteValue() );
				}
				else if ( fields[i] instanceof Integer )
				{
					out.writeInt( ( (Integer) fields[i] ).intValue() );
				}
				else
				{
					// Any field that is neither a Byte nor an Integer is cast to String, so every
					// field must be one of these three types and not null.
					out.writeUTF( (String) fields[i] );
				}
			}
		}
		catch ( IOException e )
		{
			throw new RuntimeException( e.toString() );
		}
		ServerConnection.getInstance().dispatch( packet );
	}

	public void sendLogin()
	{
		send( 1 );
	}

	/** Plants a species in a slot; -1 clears the slot. */
	public void sendPlantTree( final int slot, final int speciesId )
	{
		// Wire order is the slot as one byte, then the species as a four-byte int.
		send( 2, (byte) slot, speciesId );
	}

	public void sendHarvestAll()
	{
		send( 3 );
	}

	public void sendWaterAll()
	{
		send( 4 );
	}

	public void sendCollectMoney()
	{
		send( 5 );
	}

	public void sendCatchPest( final int farm, final int slot )
	{
		// The farm goes as an int and the slot as a byte, so farm 7 and slot 3 give 4 + 1 payload
		// bytes.
		send( 6, farm, (byte) slot );
	}

	public void sendFeedPet( final int petId )
	{
		send( 8, petId );
	}

	public void sendAddFriend( final int playerId )
	{
		send( 9, playerId );
	}

	public void sendPlayers()
	{
		send( 10 );
	}

	public void sendShop( final int tab )
	{
		send( 11, (byte) tab );
	}

	public void sendBuyItem( final int itemId )
	{
		send( 13, itemId );
	}

	public void sendQuest()
	{
		send( 14 );
	}

	public void sendBuy()
	{
		send( 15 );
	}

	public void sendTaskHelp()
	{
		send( 16 );
	}

	public void sendRecharge( final String code, final String pin )
	{
		send( 17, code, pin );
	}

	public void sendWheelSpin( final int spin )
	{
		send( 18, (byte) spin );
	}

	public void sendWheelDetail()
	{
		send( 19 );
	}

	public void sendTables()
	{
		send( 20 );
	}

	public void sendFindTable()
	{
		send( 21 );
	}

	public void sendLeaveTable()
	{
		send( 22 );
	}
}
