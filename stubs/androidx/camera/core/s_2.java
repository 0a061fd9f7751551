// Stand-in for CameraX (not served here): CameraX init task: completes the completer once init ran.
package androidx.camera.core;

import android.content.Context;
import java.util.concurrent.Executor;
import androidx.concurrent.futures.h_2;

/** Initialisation task of CameraX; completes its completer when run. */
public class s_2 implements Runnable {
    final t_2 cameraX; final Context context; final Executor executor; final int attempts; final h_2 completer; final long startTime;

    public s_2(t_2 cameraX, Context context, Executor executor, int attempts, h_2 completer, long startTime) {
        this.cameraX = cameraX; this.context = context; this.executor = executor; this.attempts = attempts; this.completer = completer; this.startTime = startTime;
    }

    @Override
    public void run() {
        if (context == null) completer.b(new IllegalStateException("No context")); else completer.a(null);
    }
}
