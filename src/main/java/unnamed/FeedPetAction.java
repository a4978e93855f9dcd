package unnamed;

import main.GameUi;

public final class FeedPetAction implements Action
{
	
	FeedPetAction( final PetAction petAction )
	{
	
	}
	
	public final void perform()
	{
		GameUi.showLoading( "Cổng Trò Chơi \n www.portal.example" );
		// The selection is cast to FriendEntry; a feed request is sent only when that pet is
		// hungry.
		final FriendEntry entry = (FriendEntry) TargetSelector.getInstance().getSelected();
		final UserInfo user = entry;
		if ( entry.hungry ) 
		{
			NetworkSender.getInstance().sendFeedPet(user.id);
		} 
		else 
		{
			GameUi.showMessage( "Vật nuôi đã no!" );
		}
	}

}
