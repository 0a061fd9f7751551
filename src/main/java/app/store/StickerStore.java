package app.store;

import app.sticker.StickerManager;
import com.chat.base.entity.StickerEntity;

/** Local sticker table access: writes a changed sticker back to its stored row. */
public final class StickerStore {
    public static final StickerStore instance = new StickerStore();

    private StickerStore() {}

    /** Overwrites the stored row of this sticker for the given platform. */
    public void updateSticker(StickerEntity sticker, boolean isPlatform1) {
        StickerManager.updateSticker(sticker, isPlatform1);
    }
}
