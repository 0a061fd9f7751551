// Stand-in for the image cropper (not served here): n_2, a state rebuilt from a parcel (app.parcel.ParcelableFactory); its obfuscated
// name tells nothing of its fields and no caller reads any, so the stand-in reads none.
package com.canhub.cropper;

import android.os.Parcel;

/** State rebuilt from a parcel. */
public class n_2 {
    public n_2(Parcel in) {
    }
}
