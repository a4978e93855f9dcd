/*
 * A lucky-wheel digit drawn from the shared small sprite sheet. scroll moves its MovePoint by its
 * step and wraps it, so ten cells cellHeight apart form an endless ring. position must be set
 * before scroll or paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One digit on a column of the lucky wheel; the ten cells of a column form a ring that scrolls
 * up or down.
 */
public final class DigitCell
{
	/**
	 * Read at class initialisation, so GameAssets.instance must exist before DigitCell is first
	 * used.
	 */
	public static SpriteSheet sprite = GameAssets.instance.smallSprite;
	public static int cellHeight = 18;
	private final int digit;
	public MovePoint position;
	public boolean downward;

	DigitCell( final int digit )
	{
		this.digit = digit;
	}

	/** Moves one step; a cell past the ring's end jumps ten cells back to its other end. */
	public void scroll()
	{
		// first is a reference y derived from the wheel's top. A cell moving down wraps at six
		// cells below it, and one moving up at five above. Either jump is ten cells, 180 pixels at
		// height 18, which keeps the spacing.
		final int first = LuckyWheelScreen.getInstance().wheelY + 4 + cellHeight - cellHeight / 2 - sprite.height / 2;
		if ( this.downward )
		{
			this.position.y += this.position.step;
			if ( this.position.y >= first + 6 * cellHeight )
			{
				this.position.y -= 10 * cellHeight;
			}
		}
		else
		{
			this.position.y -= this.position.step;
			if ( this.position.y <= first - 5 * cellHeight )
			{
				this.position.y += 10 * cellHeight;
			}
		}
	}

	public void paint( final Graphics g )
	{
		sprite.drawFrame( this.digit, this.position.x, this.position.y, 0, g );
	}
}
