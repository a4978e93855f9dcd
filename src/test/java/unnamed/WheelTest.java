/*
 * Exercises the lucky wheel: a paid spin through the server, results fed straight into
 * onSpinResult, and the details screen. Private screen fields are read by reflection, and spinEnds
 * checks that every column rests on its digit and that only one message appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import main.GameUi;
import main.SkyGardenMidlet;

public class WheelTest
{
	private static Object field( final Object owner, final String name ) throws Exception
	{
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there, not inherited.
		final Field field = owner.getClass().getDeclaredField( name );
		field.setAccessible( true );
		return field.get( owner );
	}

	private static Object field( final String name ) throws Exception
	{
		return field( LuckyWheelScreen.getInstance(), name );
	}

	/** Waits for the columns to stop and the one result message, then checks every column's digit. */
	private static String spinEnds( final int number ) throws Exception
	{
		Harness.waitFor( () -> !LuckyWheelScreen.spinActive && Harness.dialog() != null, 20000 );
		final DigitCell[][] slots = (DigitCell[][]) field( "slots" );
		final int targetY = ( (Integer) field( "targetY" ) ).intValue();
		// Pads to four digits: 57 becomes "10057" and then "0057".
		final String digits = String.valueOf( 10000 + number ).substring( 1 );
		for ( int column = 0; column < 4; ++column )
		{
			// Column c's row for its digit must sit at targetY; with 9057, column 1 checks row 0.
			assertEquals( targetY, slots[column][digits.charAt( column ) - '0'].position.y );
		}
		final String message = Harness.dialog();
		GameUi.closeDialog();
		// A second result message would show up within this pause.
		Thread.sleep( 200 );
		assertNull( Harness.dialog() );
		return message;
	}

	@Test
	public void spinPaysTheFeeAndStopsOnTheDrawnNumber() throws Exception
	{
		final FarmScreen farm = Harness.login();
		Harness.press( 11 );
		// Entry 0 of "Khác" opens the wheel, and fire asks the fee without paying.
		Harness.choose( 0, 5 );
		assertSame( LuckyWheelScreen.getInstance(), GameUi.currentScreen );
		Harness.press( 5 );
		// The server sends the number of paid spins plus one, so a new player sees spin 1.
		Harness.waitFor( () -> Harness.dialog() != null && Harness.dialog().startsWith( "Đây là lần quay thứ 1 " ) );
		Harness.press( 10 );
		Harness.waitFor( () -> LuckyWheelScreen.spinActive );
		// Confirming pays 10 gold: 100 - 10 = 90.
		assertEquals( 90, SkyGardenMidlet.player.values[0] );
		final int number = ( (Integer) field( "resultNumber" ) ).intValue();
		final String message = spinEnds( number );
		// A win needs the last two digits to be equal, as in 1233.
		assertEquals( number % 10 == number / 10 % 10, message.startsWith( "Chúc mừng" ) );
		Harness.press( 10 );
		assertSame( farm, GameUi.currentScreen );
	}

	@Test
	public void columnsStopOnEachDigitAndAWinNamesThePrize() throws Exception
	{
		Harness.login();
		final LuckyWheelScreen wheel = LuckyWheelScreen.getInstance();
		wheel.show();
		// Type 2 ends with the consolation text; type 1 names the prize, and 1233 has equal last
		// digits.
		wheel.onSpinResult( 2, 0, 0, 9057, "", 2 );
		assertEquals( "Chúc bạn may mắn lần sau", spinEnds( 9057 ) );
		wheel.onSpinResult( 1, 0, 0, 1233, "Gấu bông", 3 );
		assertTrue( spinEnds( 1233 ).startsWith( "Chúc mừng bạn đã trúng giải thưởng Gấu bông" ) );
		wheel.close();
	}

	@Test
	public void detailsListTheFeesScrollAndCloseToTheWheel() throws Exception
	{
		Harness.login();
		final LuckyWheelScreen wheel = LuckyWheelScreen.getInstance();
		wheel.show();
		// Key 11 on the wheel requests the details.
		Harness.press( 11 );
		final PrizeDetailScreen details = PrizeDetailScreen.getInstance();
		Harness.waitFor( () -> GameUi.currentScreen == details && GameUi.pendingDialog == null );
		final String[][] lines = (String[][]) field( details, "lines" );
		// Three rounds of 10 gold and 0 dina, plus the rule, give eight lines: round 3 is at index
		// 3 and the lucky-number heading at index 4.
		assertEquals( 8, lines.length );
		assertEquals( "- Lần 3: 10 Gold + 0 Dina", lines[3][0] );
		assertEquals( "2. Số may mắn:", lines[4][0] );
		Harness.press( 8 );
		// Key 8 scrolls by one scrollStep.
		assertEquals( GameUi.scrollStep, field( details, "scrollTarget" ) );
		// Key 11 returns to the wheel, and key 10 there returns to the farm.
		Harness.press( 11 );
		assertSame( wheel, GameUi.currentScreen );
		Harness.press( 10 );
		assertSame( FarmScreen.instance, GameUi.currentScreen );
	}
}
