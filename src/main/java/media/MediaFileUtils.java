package media;

import android.media.MediaMetadataRetriever;

/** Video helpers for picked media: cover frame file and duration. */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** Path of a JPEG of the video's first frame, or "" on failure. */
    public static String getVideoCover(String videoPath) {
        return util.MediaFileUtils.getVideoCoverPath(videoPath);
    }

    /** Duration in milliseconds, 0 if unknown. */
    public static long getVideoDuration(String videoPath) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(videoPath);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0L : Long.parseLong(d);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
