// Stand-in for PictureSelector (not served here): which media kinds may be picked.
package com.luck.picture.lib.config;

/** Media kinds: 0 all, 1 image, 2 video, 3 audio. */
public final class SelectMimeType {
    public static int ofAll() { return 0; }

    public static int ofImage() { return 1; }
}
