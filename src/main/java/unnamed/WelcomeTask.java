/*
 * Connects the shared ServerConnection to the host and port in the MIDlet's application
 * properties, after first setting the ScreenManager singleton as its listener.
 */
package unnamed;

import main.SkyGardenMidlet;

/**
 * Connects to the server named by the Server-Host and Server-Port application properties.
 */
public final class WelcomeTask implements Runnable
{
	WelcomeTask( final WelcomeAction action )
	{
	}

	public void run()
	{
		final ServerConnection connection = ServerConnection.getInstance();
		connection.setListener( ScreenManager.getInstance() );
		final SkyGardenMidlet midlet = SkyGardenMidlet.instance;
		// The port text is trimmed because Integer.parseInt rejects surrounding spaces; an absent
		// Server-Port property makes getAppProperty return null, so run throws.
		connection.connect( midlet.getAppProperty( "Server-Host" ), Integer.parseInt( midlet.getAppProperty( "Server-Port" ).trim() ) );
	}
}
