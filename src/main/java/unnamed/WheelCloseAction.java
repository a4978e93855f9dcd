/*
 * Keeps the wheel screen it was built with; performing the action only calls that screen's close.
 */
package unnamed;

/**
 * Returns from the wheel to the screen it was opened over.
 */
public final class WheelCloseAction implements Action
{
	private final LuckyWheelScreen owner;

	WheelCloseAction( final LuckyWheelScreen owner )
	{
		this.owner = owner;
	}

	public void perform()
	{
		this.owner.close();
	}
}
