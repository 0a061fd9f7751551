package db;

import app.sticker.StickerManager;

/** The sticker manager that keeps the favourite stickers in the sticker table (platform 0). */
public final class StickerManagerHolder {
    public static final StickerManager instance = app.emoji.StickerHolder.manager;

    private StickerManagerHolder() {}
}
