/*
 * Loads a numbered image from the root of the jar and turns a missing or unreadable file into an
 * unchecked error.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads the game's images by index from /index.png.
 */
public final class ImageLoader
{
	public static Image load( final int index )
	{
		try
		{
			// Index 12 reads "/12.png".
			return Image.createImage( "/" + index + ".png" );
		}
		catch ( IOException e )
		{
			throw new RuntimeException( "image " + index + ": " + e );
		}
	}
}
