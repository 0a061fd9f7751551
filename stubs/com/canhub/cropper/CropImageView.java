// Stand-in for Android Image Cropper (not served here): the view showing the image to crop.
package com.canhub.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Crop image view; setImageUriAsync shows the image. */
public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUriAsync(Uri uri) {
        setImageURI(uri);
    }

    /** The crop window's shapes. */
    public enum CropShape {
        RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY, RECTANGLE_HORIZONTAL_ONLY
    }
}
