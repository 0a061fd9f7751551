package cameraview;

import androidx.concurrent.futures.h_2;

/** Receives the result of a provided surface and completes the waiting future with it. */
public final class SurfaceResultConsumer implements java.util.function.Consumer<Object> {
    public final h_2 completer;
    public final int kind;

    public SurfaceResultConsumer(h_2 completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        completer.a(value);
    }
}
