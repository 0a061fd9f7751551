package util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Video file helpers: extracts the first frame as a JPEG cover next to the video. */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** Writes the video's first frame to "<video>_cover.jpg" and returns that path, or "" on failure. */
    public static String getVideoCoverPath(String videoPath) {
        if (videoPath == null) return "";
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(videoPath);
            Bitmap frame = r.getFrameAtTime(0);
            if (frame == null) return "";
            File out = new File(videoPath + "_cover.jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, os);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
