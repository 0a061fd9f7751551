// Stand-in for PictureSelector (not served here): one picked media item.
package com.luck.picture.lib.entity;

/** Picked media item; the available path prefers the original path when set. */
public class LocalMedia {
    public String path;
    public boolean original;
    public String originalPath;

    /** A media item of a file on the device. */
    public static LocalMedia generateLocalMedia(android.content.Context context, String path) {
        LocalMedia m = new LocalMedia();
        m.path = path;
        return m;
    }

    public static LocalMedia generateHttpAsLocalMedia(String url) {
        LocalMedia m = new LocalMedia();
        m.path = url;
        return m;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getAvailablePath() {
        return original && originalPath != null ? originalPath : path;
    }
}
