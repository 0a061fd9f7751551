package com.chat.base.entity;

/** A sticker from the server's sticker store, also cached in the local sticker table. */
public class StickerEntity {
    public int emojiId;
    public String emojiUrl;
    public int sort;
    public String version;
}
