/*
 * Starts the game once. The first startApp records the version, makes the canvas current, starts
 * the canvas loop on its own thread and shows the start screen. destroyApp closes the server
 * connection.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.PlantInstance;
import unnamed.ServerConnection;
import unnamed.StartScreen;

/**
 * The MIDlet: on its first start it puts the game canvas in full screen, starts its loop and
 * shows the start screen.
 */
public final class SkyGardenMidlet extends MIDlet
{
	public static String version;
	/**
	 * The signed-in player. FarmScreen reads its name, level and values from here.
	 */
	public static PlantInstance player;
	public static SkyGardenMidlet instance;

	protected void startApp()
	{
		// startApp runs again after a pause. This check keeps a second canvas and loop thread from
		// being created.
		if ( instance != null )
		{
			return;
		}
		instance = this;
		version = getAppProperty( "MIDlet-Version" );
		final GameUi ui = new GameUi();
		Display.getDisplay( this ).setCurrent( ui );
		new Thread( ui ).start();
		new StartScreen().show();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp( final boolean unconditional )
	{
		ServerConnection.getInstance().close();
	}
}
