package app.sticker;

import com.chat.base.base.WKBaseModel;

/** Shared request model for sticker and emoji server calls. */
public class StickerModel extends WKBaseModel {
    public static final StickerModel instance = new StickerModel();
}
