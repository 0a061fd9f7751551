/*
 * Runs as a repeating tick on the given handler. Each run reports the milliseconds elapsed since
 * startTime, then posts itself again after intervalMs, so ticks continue until it is removed from
 * the handler.
 */
package voice;

import android.os.Handler;

import java.util.function.LongConsumer;

/** Repeating tick while recording voice: reports elapsed ms and reschedules itself. */
public class RecordTicker implements Runnable {
    public final Handler handler;
    public final long startTime;
    public final long intervalMs;
    public final LongConsumer onTick;

    public RecordTicker(Handler handler, long startTime, long intervalMs, LongConsumer onTick) {
        this.handler = handler;
        this.startTime = startTime;
        this.intervalMs = intervalMs;
        this.onTick = onTick;
    }

    @Override
    public void run() {
        if (onTick != null) onTick.accept(System.currentTimeMillis() - startTime);
        // It reschedules even when onTick is null. For example, started at 1000 and run at 1500,
        // it reports 500.
        handler.postDelayed(this, intervalMs);
    }
}
