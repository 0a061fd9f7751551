package app.camera;

import android.util.Size;
import androidx.camera.view.PreviewView;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Binds a camera preview and a frame analysis use case to a lifecycle; frames go to frameListener. */
public class CameraHelper {
    /** Sizes asked for: c = aspect ratio spec, d = preview size, e = analysis size. */
    public static class ResolutionConfig {
        public Object c;
        public Object d;
        public Object e;

        public ResolutionConfig(Object aspectRatio, Size previewSize, Size analysisSize) {
            this.c = aspectRatio;
            this.d = previewSize;
            this.e = analysisSize;
        }
    }

    /** Receives each analysed camera frame on the analysis thread. */
    public interface FrameListener {
        void onFrame(Object image);
    }

    public final PreviewView previewView;
    public final Object lifecycleOwner;
    public final ListenableFuture<?> cameraProviderFuture;
    public final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    public ResolutionConfig resolutionConfig;
    public Object camera;
    public FrameListener frameListener;

    public CameraHelper(PreviewView previewView, Object lifecycleOwner, ListenableFuture<?> cameraProviderFuture,
                        ResolutionConfig resolutionConfig) {
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        this.cameraProviderFuture = cameraProviderFuture;
        this.resolutionConfig = resolutionConfig;
    }

    /** Stops the analysis thread; call when the screen goes away. */
    public void release() {
        analysisExecutor.shutdown();
    }
}
