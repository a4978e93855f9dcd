/*
 * Forwards a menu or button activation to the owning recharge dialog's submit method.
 */
package unnamed;

public final class CallbackAction implements Action
{
	private RechargeDialog owner;
	
	CallbackAction( final RechargeDialog owner )
	{
		this.owner = owner;
	}
	
	public final void perform()
	{
		this.owner.submit();
	}
	
}
