// Stand-in for CameraX (not served here): a view showing camera preview in a TextureView.
package androidx.camera.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

/** Shows preview frames: its surface provider answers requests with the surface of an inner TextureView. */
public class PreviewView extends FrameLayout {
    /** Streaming state. */
    public enum StreamState { IDLE, STREAMING }

    /** How the preview is drawn. */
    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    /** The default implementation mode. */
    public static final ImplementationMode y = ImplementationMode.PERFORMANCE;

    /** Current stream-state observer. */
    public final AtomicReference<Object> r = new AtomicReference<>();
    /** Preview transform values. */
    public final Transform f = new Transform();
    /** Active implementation (may be null). */
    public Object d;
    /** Whether the display rotation is applied by the implementation. */
    public boolean g;
    private final TextureView texture;

    public PreviewView(Context context) { this(context, null); }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        texture = new TextureView(context);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Re-applies the transform info after it changed. */
    public void a() { requestLayout(); invalidate(); }

    /** The viewport of the preview: its size, or null before it is laid out. */
    public android.util.Rational getViewPort() {
        return getWidth() == 0 || getHeight() == 0 ? null : new android.util.Rational(getWidth(), getHeight());
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> {
            SurfaceTexture st = texture.getSurfaceTexture();
            if (st == null) return;
            Size s = request.getResolution();
            if (s != null) st.setDefaultBufferSize(s.getWidth(), s.getHeight());
            request.provideSurface(new Surface(st), getContext().getMainExecutor(), null);
        };
    }

    /** Transform values: a resolution, b crop rect, c rotation, d mirroring, e target rotation, f front camera, g camera transform. */
    public static final class Transform {
        public Size a;
        public android.graphics.Rect b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public boolean g;
    }
}
