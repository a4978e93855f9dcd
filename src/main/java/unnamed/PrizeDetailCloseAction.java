/*
 * Assigns the detail screen's parent directly as the current screen, the same way
 * TargetSelector.perform does.
 */
package unnamed;

import main.GameUi;

/**
 * Returns from the details to the wheel without showing it anew, so the wheel keeps its own
 * parent screen.
 */
public final class PrizeDetailCloseAction implements Action
{
	private final PrizeDetailScreen owner;

	PrizeDetailCloseAction( final PrizeDetailScreen owner )
	{
		this.owner = owner;
	}

	public void perform()
	{
		GameUi.currentScreen = this.owner.parentScreen;
	}
}
