// Stand-in for the chat UI kit's mixed-media layout helper (obfuscated, not served here).
package k5;

import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.List;

/**
 * Sizes the tiles of a mixed-media bubble in a 6-span grid of the given width: one item takes the
 * row (square), two or four items halves, otherwise thirds; tiles are square.
 */
public final class MediaLayoutUtils {
    private MediaLayoutUtils() {}

    public static void arrangeItems(int width, List<WKMixedMessageContent.MediaItem> items) {
        int n = items.size();
        int perRow = n == 1 ? 1 : (n == 2 || n == 4) ? 2 : 3;
        int side = width / perRow;
        for (WKMixedMessageContent.MediaItem item : items) {
            item.width = side;
            item.height = side;
        }
    }

    /** Height of the arranged grid: the rows' tile heights added up. */
    public static int calcHeight(List<WKMixedMessageContent.MediaItem> items) {
        int n = items.size();
        if (n == 0) return 0;
        int perRow = n == 1 ? 1 : (n == 2 || n == 4) ? 2 : 3;
        int rows = (n + perRow - 1) / perRow;
        return rows * items.get(0).height;
    }
}
