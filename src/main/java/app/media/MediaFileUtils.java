package app.media;

import android.media.MediaMetadataRetriever;

/** Reads media file metadata. */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** Duration of the media file in milliseconds, 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0L : Long.parseLong(d);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
