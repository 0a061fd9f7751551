// Stand-in for PictureSelector (not served here): entry point of the media picker.
package com.luck.picture.lib.basic;

import android.content.Context;

/** Picker entry: create(context).openGallery(type) / openPreview(). */
public final class PictureSelector {
    final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(context, mimeType);
    }

    public PictureSelectionModel openPreview() {
        return new PictureSelectionModel(context, 0);
    }
}
