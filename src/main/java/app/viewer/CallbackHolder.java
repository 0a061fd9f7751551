/*
 * Holds one shared StickerManager, built with argument 17, as a static default.
 */
package app.viewer;

import app.sticker.StickerManager;

public abstract class CallbackHolder {
    public static final StickerManager DEFAULT_CALLBACK = new StickerManager(17);
}
