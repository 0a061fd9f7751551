// Stand-in for Material Components (not served here): f_2, a state rebuilt from a parcel (app.parcel.ParcelableFactory); its obfuscated
// name tells nothing of its fields and no caller reads any, so the stand-in reads none.
package com.google.android.material.navigation;

import android.os.Parcel;

/** State rebuilt from a parcel. */
public class f_2 {
    public f_2(Parcel in) {
    }
}
