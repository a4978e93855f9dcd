/*
 * Shows the loading indicator, then sends a feed request for the pet selected in the shared target
 * selector if it is hungry, or shows a message instead.
 */
package unnamed;

import main.GameUi;

public final class FeedPetAction implements Action
{
	
	FeedPetAction( final PetAction petAction )
	{
	
	}
	
	public final void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		final FriendEntry entry = (FriendEntry) TargetSelector.getInstance().getSelected();
		if ( entry.hungry ) 
		{
			NetworkSender.getInstance().sendFeedPet(entry.id);
		} 
		else 
		{
			GameUi.showMessage( "Vật nuôi đã no!" );
		}
	}

}
