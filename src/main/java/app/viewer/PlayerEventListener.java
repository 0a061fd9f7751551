/*
 * Turns player state changes and errors into OnPlayerListener calls on the engine's listener list,
 * and starts or stops the engine's progress updates. State 3 reports readiness and posts a
 * progress task, state 2 reports loading, and state 4 stops progress and reports the end; other
 * states are ignored. Errors stop progress and notify each listener.
 */
package app.viewer;

import android.os.Handler;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.r1_2;
import com.luck.picture.lib.interfaces.OnPlayerListener;

import java.util.concurrent.CopyOnWriteArrayList;

import playback.PlayerEngine;

import tasks.TaskRunnable;

public final class PlayerEventListener implements r1_2 {
    public final PlayerEngine engine;
    public final a0_2 player;

    public PlayerEventListener(PlayerEngine engine, a0_2 player) {
        this.engine = engine;
        this.player = player;
    }

    @Override
    public final void k(int state) {
        // ready
        if (state == 3) {
            // The size is re-read on each pass, so a listener appended during a callback is also
            // called.
            for (int i = 0; i < ((CopyOnWriteArrayList) this.engine.listeners).size(); i++) {
                ((OnPlayerListener) ((CopyOnWriteArrayList) this.engine.listeners).get(i)).onPlayerReady(this.player.t1());
            }
            PlayerEngine playerEngine = this.engine;
            // A progress task is created and posted to the engine's handler only when none exists,
            // so repeated ready events do not stack tasks.
            if (((TaskRunnable) playerEngine.progressTask) == null) {
                playerEngine.progressTask = new TaskRunnable(playerEngine, 7, this.player, false);
                ((Handler) playerEngine.handler).post((TaskRunnable) this.engine.progressTask);
                return;
            }
            return;
        }
        // buffering
        if (state == 2) {
            for (int i = 0; i < ((CopyOnWriteArrayList) this.engine.listeners).size(); i++) {
                ((OnPlayerListener) ((CopyOnWriteArrayList) this.engine.listeners).get(i)).onPlayerLoading();
            }
            return;
        }
        // ended
        if (state != 4) {
            return;
        }
        // Progress stops before the end callbacks run, the same order the error path uses.
        this.engine.stopProgress();
        for (int i = 0; i < ((CopyOnWriteArrayList) this.engine.listeners).size(); i++) {
            ((OnPlayerListener) ((CopyOnWriteArrayList) this.engine.listeners).get(i)).onPlayerEnd();
        }
    }

    @Override
    public final void f(PlaybackException playbackException) {
        PlayerEngine playerEngine = this.engine;
        playerEngine.stopProgress();
        for (int i = 0; i < ((CopyOnWriteArrayList) playerEngine.listeners).size(); i++) {
            ((OnPlayerListener) ((CopyOnWriteArrayList) playerEngine.listeners).get(i)).onPlayerError();
        }
    }
}
