/*
 * Wraps a small system font. wrap splits text into lines that fit a pixel width, and drawText
 * draws outlined strings in that same font.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws outlined text and wraps it to a width.
 */
public final class TextRenderer
{
	public static TextRenderer defaultFont = new TextRenderer( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ) );
	public final Font font;
	public final int height;

	private TextRenderer( final Font font )
	{
		this.font = font;
		// The height is cached so layout code can compute line heights without asking the font
		// each time.
		this.height = font.getHeight();
	}

	/** Breaks the text at new lines and between words so that no line is wider than width. */
	public String[] wrap( final String text, final int width )
	{
		final Vector lines = new Vector();
		int start = 0;
		// Because the test uses <=, a trailing newline adds a final empty line, and empty text
		// gives one empty line.
		while ( start <= text.length() )
		{
			int end = text.indexOf( '\n', start );
			if ( end < 0 )
			{
				end = text.length();
			}
			String rest = text.substring( start, end ).trim();
			// Only a line that contains a space is split, so a single long word stays whole even
			// when it is too wide.
			while ( this.font.stringWidth( rest ) > width && rest.indexOf( ' ' ) > 0 )
			{
				int cut = rest.lastIndexOf( ' ' );
				// Walks back space by space until the prefix fits or no earlier space is left, so
				// an overlong first word ends up on its own line.
				while ( cut > 0 && this.font.stringWidth( rest.substring( 0, cut ) ) > width && rest.lastIndexOf( ' ', cut - 1 ) > 0 )
				{
					cut = rest.lastIndexOf( ' ', cut - 1 );
				}
				lines.addElement( rest.substring( 0, cut ) );
				// Trimming drops extra spaces, so the next line starts at a word.
				rest = rest.substring( cut + 1 ).trim();
			}
			lines.addElement( rest );
			start = end + 1;
		}
		final String[] result = new String[lines.size()];
		lines.copyInto( result );
		return result;
	}

	/** Draws the text with a one-pixel border; an anchor with no vertical flag draws from the top. */
	public static void drawText( final Graphics g, final String text, final int x, final int y, final int color, final int borderColor, int anchor )
	{
		// lcdui rejects an anchor that has a horizontal flag but no vertical one, so TOP is added:
		// HCENTER alone becomes TOP | HCENTER.
		anchor |= ( anchor & ( Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE ) ) == 0 ? Graphics.TOP : 0;
		g.setFont( defaultFont.font );
		g.setColor( borderColor );
		// Four copies shifted one pixel left, right, up and down form the border, and the main
		// text is drawn on top of them.
		g.drawString( text, x - 1, y, anchor );
		g.drawString( text, x + 1, y, anchor );
		g.drawString( text, x, y - 1, anchor );
		g.drawString( text, x, y + 1, anchor );
		g.setColor( color );
		// The graphics context is left with this font and this colour.
		g.drawString( text, x, y, anchor );
	}
}
