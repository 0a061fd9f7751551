// Stand-in for androidx.fragment (not served here): b_2, a state rebuilt from a parcel (app.parcel.ParcelableFactory); its obfuscated
// name tells nothing of its fields and no caller reads any, so the stand-in reads none.
package androidx.fragment.app;

import android.os.Parcel;

/** State rebuilt from a parcel. */
public class b_2 {
    public b_2(Parcel in) {
    }
}
