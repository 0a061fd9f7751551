package perf;

import com.bugsnag.android.performance.internal.h0_2;

/** Ends the performance spans bound to a marker and tells the span processor about them. */
public class SpanEndTracker {
    /** Gets each ended span. */
    public interface Processor {
        void onEnd(Object span);
    }

    /** Holds the table of tracked spans. */
    public static class Tracking {
        public final h0_2 spanTracker;

        public Tracking(h0_2 spanTracker) {
            this.spanTracker = spanTracker;
        }
    }

    /** Holds the processor ended spans go to. */
    public static class Pipeline {
        public final Processor processor;

        public Pipeline(Processor processor) {
            this.processor = processor;
        }
    }

    public final Tracking tracking;
    public final Pipeline pipeline;

    public SpanEndTracker(h0_2 spanTracker, Processor processor) {
        this.tracking = new Tracking(spanTracker);
        this.pipeline = new Pipeline(processor);
    }
}
