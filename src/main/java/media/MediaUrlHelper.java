package media;

import android.text.TextUtils;

import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

/** Picks the URL to show or play for an item of a mixed media message. */
public final class MediaUrlHelper {
    private MediaUrlHelper() {
    }

    /** Cover for videos, picture otherwise; remote address first, local file as fallback. */
    public static String displayUrl(WKMixedMessageContent.MediaItem item) {
        if ("video".equals(item.mediaType)) {
            return TextUtils.isEmpty(item.cover) ? nonNull(item.localCoverPath) : item.cover;
        }
        return TextUtils.isEmpty(item.url) ? nonNull(item.localPath) : item.url;
    }

    /** The playable address of a video item. */
    public static String videoUrl(WKMixedMessageContent.MediaItem item) {
        return TextUtils.isEmpty(item.url) ? nonNull(item.localPath) : item.url;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
