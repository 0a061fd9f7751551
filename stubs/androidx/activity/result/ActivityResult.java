// Stand-in for androidx.activity (not served here): result code and data returned by a started activity.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;

/** Result code plus data intent of a finished activity. */
public class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) { this.resultCode = resultCode; this.data = data; }

    /** Result code, then a flag and the data intent when the flag is 1. */
    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    public int getResultCode() { return resultCode; }

    public Intent getData() { return data; }

    @Override
    public String toString() { return "ActivityResult{resultCode=" + resultCode + ", data=" + data + "}"; }
}
