package tasks;

import android.os.Handler;

import com.google.android.exoplayer2.a0_2;

import playback.PlayerEngine;

/** A task of a player engine picked by kind; kind 7 is the engine's progress tick. */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object player;
    public final boolean flag;

    public TaskRunnable(Object target, int kind, Object player, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.player = player;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 7) {
            PlayerEngine engine = (PlayerEngine) target;
            a0_2 exo = (a0_2) player;
            // The tick runs again each second while it is the engine's task and the player plays
            // (ready and set to play); stopProgress ends it.
            if (engine.progressTask == this && exo.v1() == 3 && exo.u1()) {
                ((Handler) engine.handler).postDelayed(this, 1000);
            }
        }
    }
}
