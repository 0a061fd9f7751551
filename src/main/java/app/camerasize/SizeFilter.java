package app.camerasize;

import android.util.Size;
import app.camera.CameraHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders candidate camera sizes for one use case: kind 1 targets the preview size (config.d),
 * kind 0 the analysis size (config.e). Sizes closest in area come first; larger ones beat smaller.
 */
public class SizeFilter {
    public final CameraHelper.ResolutionConfig config;
    public final int kind;

    public SizeFilter(CameraHelper.ResolutionConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    public List<Size> filter(List<Size> sizes, int rotationDegrees) {
        Object wanted = kind == 1 ? config.d : config.e;
        List<Size> result = new ArrayList<>(sizes);
        if (!(wanted instanceof Size)) return result;
        Size target = (Size) wanted;
        long area = (long) target.getWidth() * target.getHeight();
        result.sort((a, b) -> {
            long da = (long) a.getWidth() * a.getHeight() - area;
            long db = (long) b.getWidth() * b.getHeight() - area;
            if ((da >= 0) != (db >= 0)) return da >= 0 ? -1 : 1;
            return Long.compare(Math.abs(da), Math.abs(db));
        });
        return result;
    }
}
