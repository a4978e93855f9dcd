/*
 * spawn records the position and appends the effect to FarmScreen.instance.animations. advance
 * counts ticks and removes the effect once every frame has shown. paint picks the frame from the
 * tick count. The array is swapped for a new one under the farm's lock rather than changed in
 * place, so a painter holding the old reference sees a consistent array.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A short effect (type 0, the only one) played on the farm through GameAssets.rotatingFrames; it leaves
 * FarmScreen.animations after its last frame.
 */
public final class EffectSpawner
{
	/**
	 * Each frame stays for 8 advance calls. With 4 frames the effect is removed on the 32nd call.
	 */
	private static final int TICKS_PER_FRAME = 8;
	private int x;
	private int y;
	private int ticks;

	public void spawn( final int type, final int x, final int y )
	{
		this.x = x;
		this.y = y;
		final FarmScreen farm = FarmScreen.instance;
		synchronized ( farm )
		{
			// Copy then swap, so a reader holding the old array is unaffected.
			final EffectSpawner[] grown = new EffectSpawner[farm.animations.length + 1];
			System.arraycopy( farm.animations, 0, grown, 0, farm.animations.length );
			grown[farm.animations.length] = this;
			farm.animations = grown;
		}
	}

	public void advance()
	{
		if ( ++this.ticks < TICKS_PER_FRAME * GameAssets.instance.rotatingFrames.length )
		{
			return;
		}
		final FarmScreen farm = FarmScreen.instance;
		synchronized ( farm )
		{
			// Sized one smaller: the effect is expected in the array exactly once, as spawn put it
			// there.
			final EffectSpawner[] left = new EffectSpawner[farm.animations.length - 1];
			for ( int i = 0, j = 0; i < farm.animations.length; ++i )
			{
				if ( farm.animations[i] != this )
				{
					left[j++] = farm.animations[i];
				}
			}
			farm.animations = left;
		}
	}

	public void paint( final Graphics g )
	{
		// Clamped so the tick count at removal still maps to the last frame. For example, 32 ticks
		// over 4 frames gives 4, drawn as 3.
		final int frame = Math.min( this.ticks / TICKS_PER_FRAME, GameAssets.instance.rotatingFrames.length - 1 );
		g.drawImage( GameAssets.instance.rotatingFrames[frame], this.x, this.y, Graphics.TOP | Graphics.LEFT );
	}
}
