/*
 * Opens screen 3 of the farm screen, reached through the pet action chain, and then closes the
 * current dialog.
 */
package unnamed;

import main.GameUi;

public final class ShopRedirectAction implements Action
{
	
	private PetAction petAction;
	
	ShopRedirectAction( final PetAction petAction )
	{
		this.petAction = petAction;
	}

	public final void perform() 
	{
		this.petAction.menu.owner.openScreen(3, 0);
		GameUi.closeDialog();
	}
}
