// Stand-in for CameraX (not served here): ImageAnalysis: hands the camera's frames to an analyzer.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Analysis use case; the stand-in camera device delivers frames through feed(). */
public final class ImageAnalysis extends UseCase {
    /** Receives each frame. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** One camera frame. */
    public static final class ImageProxy {
        private final Bitmap bitmap;

        ImageProxy(Bitmap bitmap) { this.bitmap = bitmap; }

        public Bitmap toBitmap() { return bitmap; }

        public void close() { }
    }

    private static final List<ImageAnalysis> ACTIVE = new CopyOnWriteArrayList<>();
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() { super(null); }

    /** Makes the analysis use case. */
    public static final class Builder {
        public ImageAnalysis build() { return new ImageAnalysis(); }
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        ACTIVE.add(this);
    }

    public void clearAnalyzer() {
        ACTIVE.remove(this);
        analyzer = null;
    }

    /** The camera device: one frame goes to every analyzer set, on its executor. */
    public static void feed(Bitmap frame) {
        for (ImageAnalysis use : ACTIVE) {
            Analyzer a = use.analyzer;
            if (a != null) use.executor.execute(() -> a.analyze(new ImageProxy(frame)));
        }
    }
}
