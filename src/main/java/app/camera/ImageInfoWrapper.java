package app.camera;

import androidx.camera.core.w0_2;
import app.camera.info.ImageInfoSnapshot;

/** Image info of a wrapped camera image, backed by a snapshot of the original's metadata. */
public class ImageInfoWrapper implements w0_2.Info {
    public final ImageInfoSnapshot snapshot;

    public ImageInfoWrapper(ImageInfoSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public long b() {
        return snapshot.timestamp;
    }
}
