/*
 * Buys whatever the shared TargetSelector has selected. It shows the undismissable loading dialog,
 * then sends the buy request with that item's id.
 */
package unnamed;

import main.GameUi;

/**
 * The shop's "Mua": buys the selected goods.
 */
public final class BuyItemAction implements Action
{
	BuyItemAction( final FarmScreen owner )
	{
	}

	public void perform()
	{
		final UserInfo item = (UserInfo) TargetSelector.getInstance().getSelected();
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendBuyItem( item.id );
	}
}
