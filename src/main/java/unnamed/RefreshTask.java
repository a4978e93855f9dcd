/*
 * Timer task that advances each of the farm screen's animations when that array is set, and drives
 * the wheel's tick counter while a spin is active.
 */
package unnamed;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask
{
	private FarmScreen game;
	
	RefreshTask( final FarmScreen game )
	{
		this.game = game;
	}
	
	public final void run()
	{
		if (this.game.animations != null ) 
		{
			for ( int i = 0; i < this.game.animations.length; ++i) 
			{
				this.game.animations[i].advance();
			}
		}
		if (LuckyWheelScreen.spinActive)
		{
			LuckyWheelScreen.getInstance().tick();
		}
	}

	
}
