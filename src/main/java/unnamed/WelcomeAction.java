/*
 * Shows the loading indicator and starts WelcomeTask on a new thread, returning at once.
 */
package unnamed;

import main.GameUi;

public final class WelcomeAction implements Action
{
	
	WelcomeAction( final StartScreen owner )
	{
		
	}
	
	public final void perform()
	{
		GameUi.showLoading( GameUi.LOADING );
		new Thread( new WelcomeTask( this )).start();
	}

}
