// Stand-in for CameraX (not served here): w0_2, an observer adapter that delivers live values on an executor.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Delivers each observed value to observer on executor. */
public class w0_2 implements Consumer<Object> {
    public final Executor executor;
    public final Consumer<Object> observer;

    public w0_2(Executor executor, Consumer<Object> observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        executor.execute(() -> observer.accept(value));
    }
}
