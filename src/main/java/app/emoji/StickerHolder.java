package app.emoji;

import app.sticker.StickerManager;

/** Holds the shared sticker manager that saves downloaded stickers. */
public final class StickerHolder {
    public static final StickerManager manager = new StickerManager(0);

    private StickerHolder() {}
}
