/*
 * Checks the connection against the live server and against a socket the test serves itself: the
 * plain key frame, masked frames both ways, the message on disconnect, and the message when
 * nothing listens. The tests share the ServerConnection singleton, so each one closes it and sets
 * the listener again before connecting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

import main.GameUi;

public class ConnectionTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Harness.start();
	}

	@Test
	public void startScreenEntersAndTakesTheKey() throws Exception
	{
		GameUi.closeDialog();
		Harness.waitFor( () -> GameUi.currentScreen instanceof StartScreen );
		assertEquals( "Vào game", GameUi.currentScreen.centerCommand.name );
		Harness.press( 5 );
		final ServerConnection connection = ServerConnection.getInstance();
		// The key frame alone is 8 bytes (id, two length bytes, key length, four key bytes), so
		// more than 10 bytes proves that a later frame arrived too.
		Harness.waitFor( () -> connection.encrypted && connection.bytesReceived > 10 );
		assertTrue( connection.isConnected() );
	}

	/** The key comes in plain; then both ends XOR every byte, each direction at its own position. */
	@Test
	public void framesAreXoredBothWays() throws Exception
	{
		final ServerConnection connection = ServerConnection.getInstance();
		connection.close();
		try ( ServerSocket server = new ServerSocket( 0 ) )
		{
			connection.setListener( ScreenManager.getInstance() );
			connection.connect( "localhost", server.getLocalPort() );
			try ( Socket socket = server.accept() )
			{
				socket.setSoTimeout( 10000 );
				final DataOutputStream out = new DataOutputStream( socket.getOutputStream() );
				final DataInputStream in = new DataInputStream( socket.getInputStream() );
				final byte[] key = { 5, 17, 99, 123 };
				out.write( new byte[] { 40, 0, 5, 4, 5, 17, 99, 123 } );
				// Login is frame id 1 with a zero length, masked from key index 0, so XOR with
				// key[0..2] gives back 1, 0, 0.
				final byte[] login = new byte[3];
				in.readFully( login );
				assertEquals( 1, login[0] ^ key[0] );
				assertEquals( 0, login[1] ^ key[1] );
				assertEquals( 0, login[2] ^ key[2] );
				final byte[] text = "Xin chào".getBytes( "UTF-8" );
				// Frame 42 carries writeUTF text: "Xin chào" is 9 bytes in UTF-8 because "à" takes
				// two, so the frame length is 11 and the string length is 9.
				final byte[] frame = new byte[5 + text.length];
				frame[0] = 42;
				frame[2] = (byte) ( text.length + 2 );
				frame[4] = (byte) text.length;
				System.arraycopy( text, 0, frame, 5, text.length );
				for ( int i = 0; i < frame.length; ++i )
				{
					frame[i] ^= key[i % 4];
				}
				out.write( frame );
				Harness.waitFor( () -> "Xin chào".equals( Harness.dialog() ) );
			}
			// Closing the socket makes the client report the lost connection and go back to
			// StartScreen.
			Harness.waitFor( () -> "Mất kết nối với máy chủ".equals( Harness.dialog() ) );
			assertTrue( GameUi.currentScreen instanceof StartScreen );
		}
	}

	@Test
	public void unreachableServerSaysSo() throws Exception
	{
		final ServerConnection connection = ServerConnection.getInstance();
		connection.close();
		int closedPort;
		// Binding a port and then releasing it leaves a port number where connect is refused.
		try ( ServerSocket probe = new ServerSocket( 0 ) )
		{
			closedPort = probe.getLocalPort();
		}
		connection.setListener( ScreenManager.getInstance() );
		connection.connect( "localhost", closedPort );
		Harness.waitFor( () -> "Không thể kết nối đến máy chủ".equals( Harness.dialog() ) );
		GameUi.closeDialog();
	}
}
