package surface;

import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A Surface handed to a consumer, with its format and size; completion fires when it is closed. */
public class SurfaceOutput {
    /** Completes once; callbacks added later run immediately. */
    public static class Future {
        private final List<Object[]> callbacks = new ArrayList<>();
        private boolean done;

        /** Runs callback on executor (when it is an Executor, else inline) once complete. */
        public synchronized void addCallback(Runnable callback, Object executor) {
            if (done) dispatch(callback, executor);
            else callbacks.add(new Object[]{callback, executor});
        }

        void complete() {
            List<Object[]> list;
            synchronized (this) {
                if (done) return;
                done = true;
                list = new ArrayList<>(callbacks);
                callbacks.clear();
            }
            for (Object[] c : list) dispatch((Runnable) c[0], c[1]);
        }

        private static void dispatch(Runnable r, Object executor) {
            if (executor instanceof Executor) ((Executor) executor).execute(r);
            else r.run();
        }
    }

    /** Completion state of the output. */
    public static class Completion {
        public final Future future = new Future();
    }

    public final Surface surface;
    public final int format;
    public final Size size;
    public final Object inputCrop;
    public final Object transform;
    public final Completion completion = new Completion();

    public SurfaceOutput(Surface surface, int format, Size size, Object inputCrop, Object transform) {
        this.surface = surface;
        this.format = format;
        this.size = size;
        this.inputCrop = inputCrop;
        this.transform = transform;
    }

    public void close() {
        completion.future.complete();
    }
}
