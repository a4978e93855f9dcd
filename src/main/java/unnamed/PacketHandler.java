/*
 * Dispatches each incoming packet by its id and reads the payload fields in the exact order the
 * server writes them. Each case updates shared state: the connection's key, the farm screen, the
 * player, SocialManager's lists, the lobby or the card table. Any exception from a short or
 * malformed payload is printed and swallowed, so a packet may be applied only in part, and unknown
 * ids are ignored.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameUi;
import main.SkyGardenMidlet;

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
					// The key length is one signed byte, and the key bytes follow it.
					final byte[] key = new byte[in.readByte()];
					in.readFully( key );
					final ServerConnection connection = ServerConnection.getInstance();
					// The key and the encrypted flag are set before the login request is queued.
					connection.cipherKey = key;
					connection.encrypted = true;
					NetworkSender.getInstance().sendLogin();
					break;
				}
				case 41:
					readFarm( in );
					break;
				case 42:
					GameUi.showMessage( in.readUTF() );
					break;
				case 43:
					// One byte comes before the goods list and is read only to skip it.
					in.readByte();
					showTargets( in, false, "Cửa hàng", new MenuItem( "Mua", new BuyItemAction( FarmScreen.instance ) ) );
					break;
				case 44:
					showTargets( in, true, "Người chơi", new MenuItem( "Kết bạn", new AddFriendAction( FarmScreen.instance ) ) );
					break;
				case 45:
					readQuest( in );
					break;
				case 46:
					// Java evaluates arguments left to right, so the fields are read from the
					// stream in this order.
					LuckyWheelScreen.getInstance().onSpinResult( in.readByte(), in.readInt(), in.readInt(), in.readInt(), in.readUTF(), in.readInt() );
					break;
				case 47:
					PrizeDetailScreen.getInstance().readDetails( p );
					break;
				case 48:
					// The list is cleared first, so a shorter list leaves no stale tables behind.
					LobbyScreen.instance.tables.removeAllElements();
					for ( int n = in.readByte(); n > 0; --n )
					{
						// Each entry is stored as { table, players }, two signed bytes.
						LobbyScreen.instance.tables.addElement( new int[] { in.readByte(), in.readByte() } );
					}
					break;
				case 49:
				{
					final int table = in.readByte();
					final Vector players = new Vector();
					for ( int n = in.readByte(); n > 0; --n )
					{
						// Each player is an id and a name, then an int that goes into values[0].
						final PlantInstance player = (PlantInstance) readUser( new PlantInstance(), in );
						player.values[0] = in.readInt();
						players.addElement( player );
					}
					GameUi.closeDialog();
					GameWorld.getInstance().join( table, players );
					break;
				}
				default:
					break;
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/** Lists goods (UserInfo) or players (PlantInstance) in the selector with its left command. */
	private static void showTargets( final DataInputStream in, final boolean players, final String title, final MenuItem left ) throws IOException
	{
		// A count byte comes first, then each entry as an id and a name.
		final Vector targets = new Vector();
		for ( int n = in.readByte(); n > 0; --n )
		{
			targets.addElement( readUser( players ? new PlantInstance() : new UserInfo(), in ) );
		}
		GameUi.closeDialog();
		TargetSelector.getInstance().setTargets( targets );
		// Passing null for the center and right commands leaves the selector's own "Đóng" command
		// to close it.
		TargetSelector.getInstance().show( title, left, null, null );
	}

	/** 0 an offer, 1 under way (help at a dina), 2 done (the reward). */
	private static void readQuest( final DataInputStream in ) throws IOException
	{
		final FarmScreen farm = FarmScreen.instance;
		// All five fields are read before acting, so the stream is fully consumed whatever the
		// status.
		final byte status = in.readByte();
		final String text = in.readUTF();
		final int a = in.readInt();
		final int b = in.readInt();
		final int c = in.readInt();
		GameUi.closeDialog();
		if ( status == 0 )
		{
			new RewardMenuAction( farm, a, b ).perform();
			return;
		}
		final Vector items = new Vector();
		// Any status other than 0 or 1 is handled as done.
		if ( status == 1 )
		{
			items.addElement( new MenuItem( "Trợ giúp", new TaskHelpPromptAction( farm, a ) ) );
		}
		else
		{
			// a and b are narrowed to short, so values above 32767 wrap around.
			items.addElement( new MenuItem( "Nhận thưởng", new LevelUpAction( farm, (short) a, (short) b, c ) ) );
		}
		items.addElement( Assets.closeIcon );
		GameUi.showMenu( text, items );
	}

	/**
	 * Reads the id and then the name into the given object and returns that same object, so
	 * callers can pass a subclass and cast the result.
	 */
	static UserInfo readUser( final UserInfo user, final DataInputStream in ) throws IOException
	{
		user.id = in.readInt();
		user.name = in.readUTF();
		return user;
	}

	/** The player's farm: shown when it comes after the start screen, refilled in place always. */
	private static void readFarm( final DataInputStream in ) throws IOException
	{
		// The existing farm screen is reused if there is one, and the player object is likewise
		// kept across updates.
		final FarmScreen farm = FarmScreen.instance != null ? FarmScreen.instance : new FarmScreen();
		if ( SkyGardenMidlet.player == null )
		{
			SkyGardenMidlet.player = new PlantInstance();
		}
		final PlantInstance player = SkyGardenMidlet.player;
		readUser( player, in );
		// Gold and dina are held back here and applied at the end through ApplyTwoValuesAction.
		final int gold = in.readInt();
		final int dina = in.readInt();
		player.level = in.readByte();
		player.exp = in.readInt();
		farm.farmId = player.id;
		// The slot count must not exceed the length of farm.slots. Slots beyond the count keep
		// their old contents.
		for ( int i = 0, n = in.readByte(); i < n; ++i )
		{
			final FarmCell cell = farm.slots[i].cell;
			final int species = in.readInt();
			final String name = in.readUTF();
			// A negative species id empties the slot, and a planted species gets level 0.
			cell.plant = species < 0 ? null : new PlantSpecies( species, name, 0 );
			cell.type = in.readByte();
			cell.hasPests = in.readBoolean();
		}
		farm.pets.removeAllElements();
		for ( int n = in.readByte(); n > 0; --n )
		{
			final FriendEntry pet = (FriendEntry) readUser( new FriendEntry(), in );
			pet.hungry = in.readBoolean();
			farm.pets.addElement( pet );
		}
		final SocialManager social = SocialManager.getInstance();
		social.birds.removeAllElements();
		for ( int n = in.readByte(); n > 0; --n )
		{
			social.birds.addElement( readUser( new FriendEntry(), in ) );
		}
		social.plants.removeAllElements();
		for ( int n = in.readByte(); n > 0; --n )
		{
			social.plants.addElement( new PlantSpecies( in.readInt(), in.readUTF(), in.readByte() ) );
		}
		social.friends.removeAllElements();
		for ( int n = in.readByte(); n > 0; --n )
		{
			social.friends.addElement( readUser( new PlantInstance(), in ) );
		}
		// The farm is shown only on the first update after the start screen; later updates change
		// it in place.
		if ( GameUi.currentScreen instanceof StartScreen )
		{
			farm.show();
		}
		GameUi.closeDialog();
		new ApplyTwoValuesAction( farm, gold, dina ).perform();
		// Saving enabled as true makes the next StartScreen.show enter the game by itself.
		GameSettings.getInstance().enabled = true;
		GameSettings.getInstance().save();
	}
}
