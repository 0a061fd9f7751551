/*
 * Parses date text with one regular expression and builds a Calendar from its groups; the calendar
 * field is set only when scanIsoDate returns true.
 */
package json;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Scans ISO-8601 date text (yyyy-MM-dd[ T]HH:mm:ss[.SSS][Z|±hh:mm]) into a calendar. */
public final class JsonScanner {
    private static final Pattern ISO = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?");
    private final String text;
    public Calendar calendar;

    public JsonScanner(String text) {
        this.text = text == null ? "" : text.trim();
    }

    /** Parses the text; strict=false also accepts a plain date. Returns false when it is not a date. */
    public boolean scanIsoDate(boolean strict) {
        Matcher m = ISO.matcher(text);
        // Strict mode rejects a date without a time part; group 4 is the hour.
        if (!m.matches() || (strict && m.group(4) == null)) return false;
        TimeZone tz = TimeZone.getDefault();
        String zone = m.group(8);
        // Z maps to UTC, and an offset such as +05:30 or +0530 maps to a custom GMT zone; with no
        // zone the device default applies.
        if (zone != null) tz = TimeZone.getTimeZone(zone.equals("Z") ? "UTC" : "GMT" + zone);
        Calendar c = Calendar.getInstance(tz);
        // Clears all fields first, so missing time parts and milliseconds are zero instead of the
        // current time.
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                num(m.group(4)), num(m.group(5)), num(m.group(6)));
        String ms = m.group(7);
        // Pads the fraction to three digits: "5" becomes 500 ms and "25" becomes 250.
        if (ms != null) c.set(Calendar.MILLISECOND, Integer.parseInt((ms + "00").substring(0, 3)));
        calendar = c;
        return true;
    }

    private static int num(String s) {
        return s == null ? 0 : Integer.parseInt(s);
    }
}
