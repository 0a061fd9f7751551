package db;

import java.util.ArrayList;
import java.util.List;

/** Holds the favorite stickers saved from the server. */
public final class StickerManagerHolder {
    public static final StickerManagerHolder instance = new StickerManagerHolder();

    public final List<Object> stickers = new ArrayList<>();

    /** Saves stickers; platform=false replaces the user's list. */
    public synchronized void saveStickers(List<?> list, boolean platform) {
        if (!platform) stickers.clear();
        stickers.addAll(list);
    }
}
