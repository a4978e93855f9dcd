/*
 * The frame size is fixed at construction. Each draw derives the column count from the image width
 * and copies one frame with drawRegion, applying the given transform.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames, numbered left to right, then top to bottom.
 */
public final class SpriteSheet
{
	private final Image image;
	public final int width;
	public final int height;

	public SpriteSheet( final Image image, final int frameWidth, final int frameHeight )
	{
		this.image = image;
		this.width = frameWidth;
		this.height = frameHeight;
	}

	public void drawFrame( final int frame, final int x, final int y, final int transform, final Graphics g )
	{
		final int columns = this.image.getWidth() / this.width;
		// For an image 64 wide with 16 × 16 frames there are 4 columns, so frame 6 is column 2,
		// row 1, with its source at (32, 16).
		g.drawRegion( this.image, frame % columns * this.width, frame / columns * this.height, this.width, this.height, transform, x, y, Graphics.TOP | Graphics.LEFT );
	}
}
