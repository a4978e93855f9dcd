/*
 * The pin is fixed when the action is built. The card code is read from the form's first field
 * only when perform runs, after the loading indicator is shown.
 */
package unnamed;

import main.GameUi;

/**
 * Sends the card's code and pin once the player has confirmed.
 */
public final class RechargeConfirmAction implements Action
{
	private final RechargeCardAction owner;
	private final String pin;

	RechargeConfirmAction( final RechargeCardAction owner, final String pin )
	{
		this.owner = owner;
		this.pin = pin;
	}

	public void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendRecharge( RechargeDialog.getFields( this.owner.owner )[0].getString(), this.pin );
	}
}
