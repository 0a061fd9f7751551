// Stand-in for Material Components (not served here): e, the slider's saved state rebuilt from a parcel
// (app.parcel.ParcelableFactory); its obfuscated name tells nothing of its fields and no caller reads any, so the stand-in reads none.
package com.google.android.material.slider;

import android.os.Parcel;

/** Slider state; the second argument is the unused marker of the private constructor's accessor. */
public class e {
    public e(Parcel in, Object unused) {
    }
}
