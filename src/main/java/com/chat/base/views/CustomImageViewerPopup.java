package com.chat.base.views;

/** Told of a long press on an image of the image viewer. */
public interface CustomImageViewerPopup {
    void onImageLongPress(int position, Object item);
}
