package app.sticker;

import app.download3.FileUploader;

/** Holds the uploader used for custom sticker files. */
public final class StickerUploads {
    public static final FileUploader model = new FileUploader();

    private StickerUploads() {}
}
