package app.camera.info;

import androidx.camera.core.impl.x1_2;

/** Fixed copy of an image's metadata: capture result (may be null), tag bundle and timestamp. */
public class ImageInfoSnapshot {
    public final Object captureResult;
    public final x1_2 tagBundle;
    public final long timestamp;

    public ImageInfoSnapshot(Object captureResult, x1_2 tagBundle, long timestamp) {
        this.captureResult = captureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
