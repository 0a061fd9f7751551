package app.callback;

import android.os.HandlerThread;

/** The camera's surface processor: once released and with no input surface left, it stops its GL thread. */
public class SurfaceProcessor {
    public volatile boolean released;
    public int inputSurfaceCount;
    public HandlerThread glThread;

    public void release() {
        released = true;
        releaseIfReady();
    }

    public void releaseIfReady() {
        if (released && inputSurfaceCount <= 0 && glThread != null) {
            glThread.quitSafely();
            glThread = null;
        }
    }
}
