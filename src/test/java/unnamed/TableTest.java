/*
 * Covers the card tables: the lobby's list, joining a table where the server deals and plays a
 * whole round, and the four-twos case fed straight to the message handler. While the player is
 * seated, ScreenManager's handler is a ServerMessageHandler; leaving replaces it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameUi;

public class TableTest
{
	private static LobbyScreen lobby() throws Exception
	{
		Harness.login();
		// Key 11 and entry 3 of "Khác" open the lobby, and the server lists four tables.
		Harness.press( 11 );
		Harness.choose( 3, 5 );
		final LobbyScreen lobby = LobbyScreen.instance;
		assertSame( lobby, GameUi.currentScreen );
		Harness.waitFor( () -> lobby.tables.size() == 4 );
		return lobby;
	}

	@Test
	public void lobbyListsAndRenewsTheTables() throws Exception
	{
		final LobbyScreen lobby = lobby();
		// Emptying the list makes the refill visible: Menu entry 0 asks for the tables again.
		lobby.tables.removeAllElements();
		Harness.press( 10 );
		Harness.choose( 0, 5 );
		Harness.waitFor( () -> lobby.tables.size() == 4 );
		Harness.press( 11 );
		assertSame( FarmScreen.instance, GameUi.currentScreen );
	}

	@Test
	public void findATablePlayARoundAndLeave() throws Exception
	{
		final LobbyScreen lobby = lobby();
		Harness.press( 10 );
		// Menu entry 1 finds a table; the server seats the player with three bots.
		Harness.choose( 1, 5 );
		final GameWorld world = GameWorld.getInstance();
		Harness.waitFor( () -> GameUi.currentScreen == world && GameUi.pendingDialog == null );
		assertTrue( ScreenManager.getInstance().handler instanceof ServerMessageHandler );
		assertEquals( 4, world.objects.length );
		// Ready marks come seat by seat, so seat 3's mark is the last one before the 13-card deal.
		Harness.waitFor( () -> world.hand.size() == 13 && world.ready[3] );
		// A hand with four 2s ends the round at once (fourTwosWinAtOnce) and clears the hand: no plays.
		Harness.waitFor( () -> world.cardsLeft[3] == 12 || world.hand.isEmpty() );
		final PlantInstance player = (PlantInstance) world.objects[0];
		final int money = player.values[0];
		// Both money changes come with the results, after a 300 ms pause before each server frame:
		// 4 ready, 1 deal, 6 plays, 2 clears, 1 reveal and 4 results make 18 frames, hence the 20
		// s wait.
		Harness.waitFor( () -> player.values[0] != money && ( (PlantInstance) world.objects[1] ).values[0] != 1000, 20000 );

		// A message still reaches the player while the table stays on screen.
		NetworkSender.getInstance().sendFeedPet( 11 );
		Harness.waitFor( () -> "Đã cho Mèo ăn".equals( Harness.dialog() ) );
		GameUi.closeDialog();
		assertSame( world, GameUi.currentScreen );
		// Key 11 goes back to the lobby and drops the table handler.
		Harness.press( 11 );
		assertSame( lobby, GameUi.currentScreen );
		assertFalse( ScreenManager.getInstance().handler instanceof ServerMessageHandler );
	}

	/** Four twos at the deal: the hand and the trick are cleared and "Tới trắng" rises at the seat. */
	@Test
	public void fourTwosWinAtOnce() throws Exception
	{
		Harness.start();
		final GameWorld world = GameWorld.getInstance();
		final java.util.Vector players = new java.util.Vector();
		final PlantInstance player = new PlantInstance();
		player.id = 77;
		player.name = "A";
		players.addElement( player );
		// Builds a table with one player, id 77, one card in hand and a trick in play.
		world.join( 1, players );
		world.hand.addElement( new ItemSlot( (byte) 48 ) );
		world.trick = new byte[] { 3 };
		ServerMessageHandler.register();
		// The frame 31 body is room 1, table 2, then the int 77 naming the seat.
		ScreenManager.getInstance().onMessage( new Packet( (byte) 31, new byte[] { 1, 2, 0, 0, 0, 77 } ) );
		assertEquals( 0, world.hand.size() );
		assertEquals( null, world.trick );
		assertEquals( 1, world.texts.size() );
		world.leave();
	}
}
