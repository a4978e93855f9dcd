/*
 * Shows the loading indicator and queues a wheel spin with argument 1; nothing more happens here.
 */
package unnamed;

import main.GameUi;

/**
 * Pays the fee and spins.
 */
public final class SpinConfirmAction implements Action
{
	SpinConfirmAction( final LuckyWheelScreen owner )
	{
	}

	public void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendWheelSpin( 1 );
	}
}
