/*
 * Shows the loading indicator, then sends a spin request with 0, which the server the tests run
 * answers with the fee alone, charging nothing.
 */
package unnamed;

import main.GameUi;

/**
 * Asks the server for today's spin fee.
 */
public final class WheelSpinAction implements Action
{
	WheelSpinAction( final LuckyWheelScreen owner )
	{
	}

	public void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendWheelSpin( 0 );
	}
}
