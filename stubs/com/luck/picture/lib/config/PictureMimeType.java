// Stand-in for PictureSelector (not served here): path kind checks.
package com.luck.picture.lib.config;

/** Path kind checks. */
public final class PictureMimeType {
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isHasHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
