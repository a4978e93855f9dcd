/*
 * Timer callback that drives animation: each run ticks every animation of the garden screen and,
 * while the lucky wheel is spinning, advances the wheel's frame timer.
 */
package app.garden;

import java.util.TimerTask;

public final class GameTimerTask extends TimerTask {
    private GardenScreen game;

    GameTimerTask(GardenScreen game) {
        this.game = game;
    }

    public final void run() {
        // A null animations array only skips the ticking; the wheel still advances.
        if (game.animations != null) {
            for (int i = 0; i < game.animations.length; i++) {
                game.animations[i].tick();
            }
        }
        if (LuckyWheelScreen.spinning) {
            LuckyWheelScreen.getInstance().advanceTimer();
        }
    }
}
