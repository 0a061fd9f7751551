package app.store;

import com.chat.base.entity.StickerEntity;

/** Local sticker table access: writes a changed sticker back to its stored row. */
public final class StickerStore {
    public static final StickerStore instance = new StickerStore();

    private StickerStore() {}

    /** Stores this sticker for the given platform: overwrites its row, or adds it when new. */
    public void updateSticker(StickerEntity sticker, boolean isPlatform1) {
        app.emoji.StickerHolder.manager.saveSticker(sticker, isPlatform1);
    }
}
