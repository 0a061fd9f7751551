// Stand-in for Material Components (not served here): Month of the date picker, a year and a month.
package com.google.android.material.datepicker;

import java.util.Calendar;

/** A calendar month (month 0-11 as in Calendar). */
public class Month {
    public final int year;
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static Month create(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return new Month(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
    }
}
