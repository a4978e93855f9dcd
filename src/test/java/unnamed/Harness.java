/*
 * Launches the server process and the headless MIDlet, then drives the game by setting GameUi's
 * static key flags and reads back its screen and pending dialog. waitFor does the polling that
 * every helper and test depends on.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import main.GameUi;
import main.SkyGardenMidlet;

/**
 * Starts the stand-in server on a free port and the MIDlet in MicroEmulator's headless host,
 * once for every test in this JVM, and drives the game through its keys.
 */
final class Harness
{
	static int port;
	/**
	 * Non-null once start has run, so later calls return early.
	 */
	private static Process server;

	static synchronized void start() throws Exception
	{
		if ( server != null )
		{
			return;
		}
		// Port 0 yields a free port, which is released for the server process to bind.
		try ( ServerSocket probe = new ServerSocket( 0 ) )
		{
			port = probe.getLocalPort();
		}
		server = new ProcessBuilder( "java", "stubs/GameServer.java", String.valueOf( port ) ).redirectErrorStream( true ).redirectOutput( new File( "target/server.log" ) ).start();
		Runtime.getRuntime().addShutdownHook( new Thread( server::destroy ) );
		// Waits up to 60 s because the java launcher compiles the source first; the server counts
		// as up once a connection is accepted.
		waitFor( Harness::serverUp, 60000 );
		// Every "19129" in game.jad becomes the chosen port, written to target/test.jad.
		final String jad = new String( Files.readAllBytes( Paths.get( "game.jad" ) ), "UTF-8" ).replace( "19129", String.valueOf( port ) );
		try ( FileWriter out = new FileWriter( "target/test.jad" ) )
		{
			out.write( jad );
		}
		// The system class loader gives the MIDlet this JVM's classes, so the statics the tests
		// read are the game's own.
		org.microemu.app.Headless.main( new String[] { "--rms", "memory", "--appclassloader", "system", "main.SkyGardenMidlet", "--propertiesjad", "target/test.jad" } );
		waitFor( () -> GameUi.currentScreen != null, 10000 );
	}

	private static boolean serverUp()
	{
		try ( Socket socket = new Socket( "localhost", port ) )
		{
			return true;
		}
		catch ( Exception e )
		{
			return false;
		}
	}

	static void waitFor( final BooleanSupplier condition, final long millis ) throws InterruptedException
	{
		final long end = System.currentTimeMillis() + millis;
		// The condition is checked before the deadline, so one that is already true passes; a
		// timeout throws AssertionError.
		while ( !condition.getAsBoolean() )
		{
			if ( System.currentTimeMillis() > end )
			{
				throw new AssertionError( "timed out waiting" );
			}
			Thread.sleep( 20 );
		}
	}

	static void waitFor( final BooleanSupplier condition ) throws InterruptedException
	{
		waitFor( condition, 10000 );
	}

	/** Presses a key (GameUi.keyPressed index) and waits until the game loop has taken it. */
	static void press( final int key ) throws InterruptedException
	{
		GameUi.keyPressed[key] = true;
		// The game loop clears the flag when it takes the key; the 60 ms pause gives it time to
		// act.
		waitFor( () -> !GameUi.keyPressed[key] );
		Thread.sleep( 60 );
	}

	/** A new session: back to a start screen, "Vào game", and wait for the new player's farm. */
	static FarmScreen login() throws Exception
	{
		start();
		ServerConnection.getInstance().close();
		// Each login gets a new id, so waiting for an id unlike old (0 when there was none) skips
		// the previous session.
		final int old = SkyGardenMidlet.player == null ? 0 : SkyGardenMidlet.player.id;
		GameUi.closeMenu();
		GameUi.currentScreen = new StartScreen();
		GameUi.closeDialog();
		press( 5 );
		waitFor( () -> GameUi.currentScreen instanceof FarmScreen && SkyGardenMidlet.player.id != old && GameUi.pendingDialog == null );
		return FarmScreen.instance;
	}

	/** Moves a popup or list down to an entry and presses a key on it. */
	static void choose( final int entry, final int key ) throws InterruptedException
	{
		// Key 8 steps down one entry; with entry 0, only the key itself is pressed.
		for ( int i = 0; i < entry; ++i )
		{
			press( 8 );
		}
		press( key );
	}

	static String dialog()
	{
		final String[] lines = GameUi.pendingDialog;
		return lines == null ? null : String.join( " ", lines );
	}
}
