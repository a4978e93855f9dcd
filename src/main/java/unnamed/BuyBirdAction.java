/*
 * Leads from the pest notice to the shop's animal tab. It asks the farm that owns the
 * CatchPestAction to open tab 3.
 */
package unnamed;

/**
 * Leads from the missing bird's notice to the animal shop.
 */
public final class BuyBirdAction implements Action
{
	private final CatchPestAction owner;

	BuyBirdAction( final CatchPestAction owner )
	{
		this.owner = owner;
	}

	public void perform()
	{
		this.owner.owner.openScreen( 3, 0 );
	}
}
