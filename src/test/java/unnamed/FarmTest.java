/*
 * Exercises the farm after a fresh login: the farm the server sends, cursor moves, the bulk
 * commands, decorations from level 2, and feeding or buying pets. Gold and dina are values[0] and
 * values[1] of the player, and every expected sum follows from the farm the server builds at
 * login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameUi;
import main.SkyGardenMidlet;

public class FarmTest
{
	private static int gold()
	{
		return SkyGardenMidlet.player.values[0];
	}

	private static int dina()
	{
		return SkyGardenMidlet.player.values[1];
	}

	@Test
	public void loginShowsTheFarmAndTheCursorMoves() throws Exception
	{
		final FarmScreen farm = Harness.login();
		assertTrue( SkyGardenMidlet.player.name.startsWith( "Người chơi" ) );
		assertEquals( 100, gold() );
		assertEquals( 5, dina() );
		assertEquals( 1, farm.slots[1].cell.type );
		assertTrue( GameSettings.getInstance().enabled );
		// From slot 0, key 4 lands on slot 5, and key 8 then moves to slot 11.
		farm.selected[0] = 0;
		Harness.press( 4 );
		assertEquals( 5, farm.selected[0] );
		Harness.press( 8 );
		assertEquals( 11, farm.selected[0] );
	}

	/** Menu > Hàng Loạt > entry: the notice when no slot fits, else a confirmation, then the server's sums. */
	private static void bulk( final int entry, final String none, final int goldAfter ) throws Exception
	{
		final int dinaBefore = dina();
		// Key 10 opens Menu, and fire opens its bulk entry.
		Harness.press( 10 );
		Harness.press( 5 );
		Harness.choose( entry, 5 );
		// When no slot fits, the client answers by itself and sends nothing, so there is nothing
		// to wait for.
		if ( none != null )
		{
			assertEquals( none, Harness.dialog() );
			GameUi.closeDialog();
			return;
		}
		assertTrue( Harness.dialog().contains( "bạn có đồng ý không?" ) );
		Harness.press( 10 );
		Harness.waitFor( () -> gold() == goldAfter && dina() == dinaBefore - 1 && Harness.dialog() != null );
		GameUi.closeDialog();
	}

	@Test
	public void harvestWaterAndCollectForAllSlots() throws Exception
	{
		// Login gives one slot each of types 1, 2 and 3: harvest pays 10 (110), water pays 0
		// (still 110), collect pays 5 (115), each costing one dina; each repeat finds no slot
		// left.
		Harness.login();
		bulk( 0, null, 110 );
		bulk( 0, "Chưa có hoa đến thời kỳ thu hoạch", 0 );
		bulk( 1, null, 110 );
		bulk( 1, "Chưa có hoa cần tưới nước", 0 );
		bulk( 2, null, 115 );
		bulk( 2, "Chưa có tiền để lượm", 0 );
	}

	@Test
	public void decorationNeedsLevelTwo() throws Exception
	{
		final FarmScreen farm = Harness.login();
		final MenuItem menu = farm.leftCommand;
		Harness.press( 10 );
		Harness.choose( 1, 5 );
		// At level 1 the Menu command stays in place, so placement mode was not entered.
		assertSame( menu, farm.leftCommand );
		SkyGardenMidlet.player.level = 2;
		farm.selected[0] = 0;
		Harness.press( 10 );
		Harness.choose( 1, 5 );
		assertNull( farm.leftCommand );
		assertEquals( "Đặt", farm.centerCommand.name );
		// In placement mode, key 6 from slot 0 and then fire places the decoration at slot 1; key
		// 11 leaves the mode.
		Harness.press( 6 );
		Harness.press( 5 );
		assertEquals( 1, farm.decorationSlot );
		Harness.press( 11 );
		assertEquals( "Menu", farm.leftCommand.name );
		assertEquals( 0, farm.editMode );
	}

	@Test
	public void feedPetsAndBuyOneWhenThereAreNone() throws Exception
	{
		final FarmScreen farm = Harness.login();
		Harness.press( 10 );
		Harness.choose( 2, 5 );
		assertSame( TargetSelector.getInstance(), GameUi.currentScreen );
		Harness.press( 10 );
		Harness.waitFor( () -> "Đã cho Mèo ăn".equals( Harness.dialog() ) );
		assertFalse( ( (FriendEntry) farm.pets.elementAt( 0 ) ).hungry );
		GameUi.closeDialog();
		Harness.press( 10 );
		// Mèo was hungry at login and has just been fed, so the client refuses by itself.
		assertEquals( "Vật nuôi đã no!", Harness.dialog() );
		GameUi.closeDialog();
		Harness.press( 11 );
		assertSame( farm, GameUi.currentScreen );

		farm.pets.removeAllElements();
		Harness.press( 10 );
		Harness.choose( 2, 5 );
		assertEquals( "Vui lòng mua tại cửa hàng", Harness.dialog() );
		Harness.press( 10 );
		Harness.waitFor( () -> GameUi.currentScreen == TargetSelector.getInstance() && GameUi.pendingDialog == null );
		Harness.press( 10 );
		// Buying Mèo costs 30 gold, giving 100 - 30 = 70; the server's two login pets gain one,
		// and that list replaces the emptied one.
		Harness.waitFor( () -> gold() == 70 && farm.pets.size() == 3 );
	}
}
