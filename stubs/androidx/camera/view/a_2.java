// Stand-in for CameraX (not served here): stream-state observer of a PreviewView.
package androidx.camera.view;

import java.util.concurrent.Future;

/** Observes camera state and posts the preview stream state; g is its pending start future. */
public class a_2 {
    public final PreviewView view;
    public Future<?> g;
    public PreviewView.StreamState state = PreviewView.StreamState.IDLE;

    /** The preview's implementation, whose surface the stream waits for. */
    public Implementation f;

    /** A preview implementation: its surface arrives through a future. */
    public interface Implementation {
        com.google.common.util.concurrent.ListenableFuture getSurfaceFuture();
    }

    public a_2(PreviewView view) { this.view = view; }

    public void a(PreviewView.StreamState s) { state = s; }
}
