package app.download;

import app.sticker.StickerManager;
import com.chat.base.entity.StickerEntity;

/** Local sticker table access: updates a stored sticker row. */
public final class StickerStore {
    public static final StickerStore instance = new StickerStore();

    private StickerStore() {}

    /** Overwrites the stored row of this sticker for the given platform. */
    public void update(StickerEntity sticker, boolean isPlatform1) {
        StickerManager.updateSticker(sticker, isPlatform1);
    }
}
