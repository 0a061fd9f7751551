// Stand-in for Material Components (not served here): k_2, the time picker's time model.
package com.google.android.material.timepicker;

import android.os.Parcel;

/** Time model: hour, minute, selected field and clock format, read in that order. */
public class k_2 {
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public k_2(Parcel in) {
        hour = in.readInt();
        minute = in.readInt();
        selection = in.readInt();
        format = in.readInt();
    }
}
