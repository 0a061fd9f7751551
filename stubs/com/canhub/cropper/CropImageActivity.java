// Stand-in for Android Image Cropper (not served here): the crop screen.
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

/** Crop screen: c is the picked uri, e the image view, v() cancels. */
public class CropImageActivity extends Activity {
    public Uri c;
    public CropImageView e;

    /** Cancels cropping and closes the screen. */
    public void v() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Where the image to crop is picked from. */
    public enum Source {
        CAMERA, GALLERY
    }
}
