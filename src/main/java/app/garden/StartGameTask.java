/*
 * Shows a loading message, then starts a new thread running StartGameRunnable, so the work leaves
 * the calling thread.
 */
package app.garden;

import app.garden.main.GameCanvas;

public final class StartGameTask implements Action {
    StartGameTask(StartGameHost host) {}

    public final void execute() {
        GameCanvas.showLoading("Sân Chơi Vui \n www.sanchoivui.example");
        Thread thread;
        (thread = new Thread(new StartGameRunnable(this))).start();
    }
}
