/*
 * Drives the "Khác" menu against the server. It follows gold (values[0]) and dina (values[1])
 * through a whole quest cycle, checks which players can be befriended, sends a card the server
 * refuses, and logs out. Some checks first change client-side values to steer the client's own
 * decisions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

import main.GameUi;
import main.SkyGardenMidlet;

/** The farm's "Khác" menu: quests, friends, the top-up card and logging out. */
public class OtherMenuTest
{
	private static void other( final int entry ) throws Exception
	{
		// Key 11 opens "Khác", and the entry is then chosen with fire.
		Harness.press( 11 );
		Harness.choose( entry, 5 );
	}

	private static void quest( final String title ) throws Exception
	{
		// Entry 1 asks for the quest; the popup title shows which stage the server is at.
		other( 1 );
		Harness.waitFor( () -> GameUi.popupMenu.isOpen() && title.equals( GameUi.popupMenu.title ) );
	}

	@Test
	public void questOfferHelpAndReward() throws Exception
	{
		Harness.login();
		final int[] values = SkyGardenMidlet.player.values;
		// This changes only the client's copy: at 10 gold the client refuses the 20-gold offer by
		// itself, before anything is sent.
		values[0] = 10;
		quest( "Nhận nhiệm vụ" );
		Harness.press( 5 );
		assertEquals( "Không đủ tiền", Harness.dialog() );
		GameUi.closeDialog();
		values[0] = 100;
		quest( "Nhận nhiệm vụ" );
		// The server still holds 100, so accepting leaves 100 - 20 = 80.
		Harness.press( 5 );
		Harness.waitFor( () -> values[0] == 80 && Harness.dialog() != null );
		GameUi.closeDialog();

		quest( "Đang làm nhiệm vụ: thu hoạch một lần" );
		Harness.press( 5 );
		assertEquals( "Hệ thống sẽ giúp bạn hoàn thành nhiệm vụ với 2 dina", Harness.dialog() );
		// Help costs 2 dina, so dina goes from 5 to 3 as the server moves the quest to done.
		Harness.press( 10 );
		Harness.waitFor( () -> GameUi.popupMenu.isOpen() && GameUi.popupMenu.title.startsWith( "Hoàn thành" ) );
		assertEquals( 3, values[1] );
		// Opening the done quest credits 50 gold, 2 dina and 100 experience: 80 + 50 = 130, 3 + 2
		// = 5, and 100 experience reaches level 1 × 100, giving level 2.
		Harness.press( 5 );
		assertEquals( "Admin: Chúc mừng bạn đã được lên cấp 2", Harness.dialog() );
		assertEquals( 130, values[0] );
		assertEquals( 5, values[1] );
		GameUi.closeDialog();
		// At level 2 the Menu's decoration entry enters placement mode; key 11 then leaves it.
		Harness.press( 10 );
		Harness.choose( 1, 5 );
		assertEquals( "Đặt", FarmScreen.instance.centerCommand.name );
		Harness.press( 11 );
	}

	private static void addFriend( final int id, final String said ) throws Exception
	{
		final TargetSelector selector = TargetSelector.getInstance();
		// Moves down until the selected player has the given id; key 10 then asks to add that
		// player.
		while ( ( (UserInfo) selector.getSelected() ).id != id )
		{
			Harness.press( 8 );
		}
		Harness.press( 10 );
		assertEquals( said, Harness.dialog() );
		GameUi.closeDialog();
	}

	@Test
	public void addFriendRefusesSelfAndFriends() throws Exception
	{
		Harness.login();
		other( 2 );
		Harness.waitFor( () -> GameUi.currentScreen == TargetSelector.getInstance() && GameUi.pendingDialog == null );
		// The player's own id is refused, 9001 is on the login friend list, and 9002 is only
		// listed, so a request goes out.
		addFriend( SkyGardenMidlet.player.id, "Không thể thêm bạn" );
		addFriend( 9001, "Bạn đã có người này trong danh sách ." );
		addFriend( 9002, "Đã gửi lời mời kết bạn đến Bot Minh" );
	}

	@Test
	public void rechargeChecksTheCodeAndTheServerRefuses() throws Exception
	{
		Harness.login();
		other( 4 );
		final Display display = Display.getDisplay( SkyGardenMidlet.instance );
		Harness.waitFor( () -> display.getCurrent() instanceof RechargeDialog );
		final RechargeDialog dialog = (RechargeDialog) display.getCurrent();
		// Submitting with both fields empty is rejected by the client as an invalid card code.
		dialog.commandAction( dialog.submitCommand, dialog );
		assertEquals( "Mã số thẻ không hợp lệ", Harness.dialog() );
		GameUi.closeDialog();
		RechargeDialog.getFields( dialog )[0].setString( "12345" );
		RechargeDialog.getFields( dialog )[1].setString( "999" );
		dialog.commandAction( dialog.submitCommand, dialog );
		assertEquals( "Bạn thực sự muốn nạp tiền?", Harness.dialog() );
		// The server refuses every card.
		Harness.press( 10 );
		Harness.waitFor( () -> "Thẻ không được chấp nhận".equals( Harness.dialog() ) );
		GameUi.closeDialog();
	}

	@Test
	public void logOutForgetsTheLogin() throws Exception
	{
		Harness.login();
		other( 5 );
		// Logging out shows a StartScreen, clears the saved-login flag and disconnects.
		assertTrue( GameUi.currentScreen instanceof StartScreen );
		assertFalse( GameSettings.getInstance().enabled );
		assertFalse( ServerConnection.getInstance().isConnected() );
		assertNull( Harness.dialog() );
		// After 200 ms the start screen is still there, so no login starts by itself.
		Thread.sleep( 200 );
		assertTrue( GameUi.currentScreen instanceof StartScreen );

		// With the flag set again, showing a start screen reaches the farm without a key press.
		GameSettings.getInstance().enabled = true;
		new StartScreen().show();
		Harness.waitFor( () -> GameUi.currentScreen instanceof FarmScreen && GameUi.pendingDialog == null );
	}
}
