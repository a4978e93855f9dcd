package unnamed;

import java.io.DataInputStream;

import main.GameUi;

/**
 * Handles the server's packets outside the card table.
 */
public class PacketHandler
{
	public PacketHandler()
	{
	}

	public void handlePacket( final Packet p )
	{
		try
		{
			final DataInputStream in = p.input();
			switch ( p.id )
			{
				case 40:
				{
					final byte[] key = new byte[in.readByte()];
					in.readFully( key );
					final ServerConnection connection = ServerConnection.getInstance();
					connection.cipherKey = key;
					connection.encrypted = true;
					NetworkSender.getInstance().sendLogin();
					break;
				}
				case 42:
					GameUi.showMessage( in.readUTF() );
					break;
				default:
					break;
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
