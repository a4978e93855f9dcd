/*
 * Opens the target selector over the farm's pets with a single feed entry, or, when there are no
 * pets, shows a message whose action opens the shop screen.
 */
package unnamed;

import main.GameUi;

public final class PetAction implements Action
{
	final MainMenuAction menu;
	
	PetAction( final MainMenuAction menu )
	{
		this.menu = menu;
	}
	
	public final void perform()
	{
		if ( this.menu.owner.pets.size() > 0 ) 
		{
			final MenuItem data = new MenuItem( "Cho ăn", new FeedPetAction( this ));
			TargetSelector.getInstance().setTargets( this.menu.owner.pets );
			TargetSelector.getInstance().show( "Vật nuôi", data , null , null );
		} 
		else 
		{
			GameUi.showMessage(  "Vui lòng mua tại cửa hàng", new ShopRedirectAction( this ));
		}
	}

}
