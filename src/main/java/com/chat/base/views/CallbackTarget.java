package com.chat.base.views;

import android.graphics.Bitmap;

import java.util.function.Consumer;

import app.viewer.BitmapCallback;

/** Image-load target that hands the loaded bitmap (null when the load failed) to a BitmapCallback. */
public class CallbackTarget implements Consumer<Bitmap> {
    public final BitmapCallback callback;
    public final int kind;

    public CallbackTarget(BitmapCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onResourceReady(Object resource) {
        if (resource instanceof Bitmap) callback.onBitmap((Bitmap) resource);
    }

    @Override
    public void accept(Bitmap bitmap) {
        callback.onBitmap(bitmap);
    }
}
