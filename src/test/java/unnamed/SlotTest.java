/*
 * Works on single farm slots through the menu that fire opens: planting from the seed list (or the
 * shop when there are no seeds), removing a plant, and catching pests with a bird bought when none
 * fits. The expected slots come from the farm the server builds at login.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameUi;

public class SlotTest
{
	/** Puts the cursor on a slot, opens "Chọn" and presses fire on one of its entries. */
	private static void choose( final FarmScreen farm, final int slot, final int entry ) throws Exception
	{
		// Places the cursor directly by writing the selected index.
		farm.selected[0] = slot;
		Harness.press( 5 );
		Harness.choose( entry, 5 );
	}

	@Test
	public void plantASeedOrGoToTheSeedShop() throws Exception
	{
		final FarmScreen farm = Harness.login();
		// Slot 6 starts empty; entry 0 opens the seeds, and entry 1 is the second login seed,
		// species 2.
		choose( farm, 6, 0 );
		Harness.choose( 1, 5 );
		Harness.waitFor( () -> farm.slots[6].cell.plant != null );
		assertEquals( 2, farm.slots[6].cell.plant.speciesId );

		// With the client's seed list emptied, the same entry offers the shop instead.
		SocialManager.getInstance().plants.removeAllElements();
		choose( farm, 7, 0 );
		assertEquals( "Vui lòng mua tại cửa hàng", Harness.dialog() );
		Harness.press( 10 );
		Harness.waitFor( () -> GameUi.currentScreen == TargetSelector.getInstance() && GameUi.pendingDialog == null );
		// The shop opens on seeds, whose names begin with "Hạt"; key 11 returns to the farm.
		assertTrue( ( (UserInfo) TargetSelector.getInstance().getSelected() ).name.startsWith( "Hạt" ) );
		Harness.press( 11 );
		assertSame( farm, GameUi.currentScreen );
	}

	@Test
	public void removeAPlantAfterAskingUnlessWithered() throws Exception
	{
		final FarmScreen farm = Harness.login();
		// Slot 0 holds a growing plant, so removing it asks first; after confirming, the plant is
		// gone at once and one animation plays until it ends.
		choose( farm, 0, 0 );
		assertEquals( "Bạn có muốn phá cây trồng", Harness.dialog() );
		Harness.press( 10 );
		assertNull( farm.slots[0].cell.plant );
		assertEquals( 1, farm.animations.length );
		Harness.waitFor( () -> farm.animations.length == 0 );

		// Slot 4 is cleared without a question and is still empty 300 ms later.
		choose( farm, 4, 0 );
		assertNull( Harness.dialog() );
		assertNull( farm.slots[4].cell.plant );
		Thread.sleep( 300 );
		assertNull( farm.slots[4].cell.plant );
	}

	@Test
	public void catchPestsWithTheMatchingBird() throws Exception
	{
		final FarmScreen farm = Harness.login();
		// Slot 0 has no pests, so the client answers by itself.
		choose( farm, 0, 1 );
		assertEquals( "Cây không có sâu", Harness.dialog() );
		GameUi.closeDialog();

		// Slot 5 has pests on species 3, but the only login bird is for Hoa cúc. Confirming opens
		// the shop, key 8 moves to the Hoa lan bird, and key 10 buys it, making two birds.
		choose( farm, 5, 1 );
		assertTrue( Harness.dialog().startsWith( "Không có chim thích hợp" ) );
		Harness.press( 10 );
		Harness.waitFor( () -> GameUi.currentScreen == TargetSelector.getInstance() && GameUi.pendingDialog == null );
		Harness.press( 8 );
		Harness.press( 10 );
		Harness.waitFor( () -> SocialManager.getInstance().birds.size() == 2 && Harness.dialog() != null );
		GameUi.closeDialog();
		Harness.press( 11 );

		choose( farm, 5, 1 );
		// With a matching bird, the catch is sent and the server clears the slot's pests.
		Harness.waitFor( () -> !farm.slots[5].cell.hasPests );
	}
}
