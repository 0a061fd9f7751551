package com.chat.base.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image-load target that shows the loaded image in an ImageView; kind selects the display mode. */
public class Kvideo {
    public final ImageView imageView;
    public final int kind;

    public Kvideo(ImageView imageView, int kind) {
        this.imageView = imageView;
        this.kind = kind;
    }

    public void onResourceReady(Object resource) {
        if (resource instanceof Drawable) imageView.setImageDrawable((Drawable) resource);
        else if (resource instanceof android.graphics.Bitmap) imageView.setImageBitmap((android.graphics.Bitmap) resource);
    }
}
