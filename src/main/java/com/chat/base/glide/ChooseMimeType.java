package com.chat.base.glide;

/** Which media the gallery picker offers: images only or everything. */
public enum ChooseMimeType {
    img, all
}
