package unnamed;

import main.GameUi;

/**
 * Shows a loading dialog, then starts WelcomeTask in the background.
 */
public final class WelcomeAction implements Action
{
	
	WelcomeAction( final StartScreen owner )
	{
		
	}
	
	public final void perform()
	{
		GameUi.showLoading( "Cổng Trò Chơi \n www.portal.example" );
		// Runs on its own thread so this call returns while the dialog shows.
		Thread updater = new Thread( new WelcomeTask( this ));
		updater.start();
	}

}
