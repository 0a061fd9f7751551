package app.menu;

import app.video.VideoUtils;

/** Video helpers of the chat: first-frame cover and duration of a local video. */
public final class MediaFileUtils {
    /** Saves the first frame and returns its path, "" on failure. */
    public static String getVideoCover(String path) {
        return VideoUtils.getCoverPath(path);
    }

    /** Duration in milliseconds, 0 when unreadable. */
    public static long getVideoDuration(String path) {
        return VideoUtils.getDuration(path);
    }
}
