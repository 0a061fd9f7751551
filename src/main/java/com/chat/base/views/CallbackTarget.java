package com.chat.base.views;

import android.graphics.Bitmap;

import app.viewer.BitmapCallback;

/** Image-load target that hands the loaded bitmap to a BitmapCallback. */
public class CallbackTarget {
    public final BitmapCallback callback;
    public final int kind;

    public CallbackTarget(BitmapCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onResourceReady(Object resource) {
        if (resource instanceof Bitmap) callback.onBitmap((Bitmap) resource);
    }
}
