/*
 * Shows the shared loading indicator, then sends the wheel-detail request through the
 * NetworkSender singleton.
 */
package unnamed;

import main.GameUi;

/**
 * Asks the server for the wheel's fees and rule.
 */
public final class WheelDetailAction implements Action
{
	WheelDetailAction( final LuckyWheelScreen owner )
	{
	}

	public void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendWheelDetail();
	}
}
