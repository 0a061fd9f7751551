package app.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import app.core.AppInfoHolder;
import java.io.File;
import java.io.FileOutputStream;

/** Reads a local video's duration and saves its first frame as a cover image. */
public final class VideoUtils {
    private VideoUtils() {}

    /** Duration in milliseconds, 0 when unreadable. */
    public static long getDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0L : Long.parseLong(d);
        } catch (Exception e) {
            return 0L;
        } finally {
            try { r.release(); } catch (Exception ignored) {}
        }
    }

    /** Writes the first frame as JPEG into the cache folder and returns its path, or "" on failure. */
    public static String getCoverPath(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            Bitmap frame = r.getFrameAtTime(0);
            if (frame == null) return "";
            File dir = new File(AppInfoHolder.instance.getApp().getCacheDir(), "videoCover");
            dir.mkdirs();
            File out = new File(dir, Integer.toHexString(path.hashCode()) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try { r.release(); } catch (Exception ignored) {}
        }
    }
}
