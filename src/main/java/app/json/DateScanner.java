/*
 * Parses a trimmed text as a date by trying SimpleDateFormat patterns in order, the date-times
 * first and then, unless strict, the date-only ones. The first pattern that consumes the whole
 * text sets calendar, which getCalendar returns; a failed match leaves any earlier value in place.
 */
package app.json;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Recognises a date string in common ISO-8601-like layouts and exposes it as a Calendar. */
public class DateScanner {
    private static final String[] FULL = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss"};
    private static final String[] DATE_ONLY = {"yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd", "yyyyMMdd"};

    private final String text;
    public Calendar calendar;

    public DateScanner(String text) {
        // Null becomes empty text, which no pattern parses, so matchDate then returns false.
        this.text = text == null ? "" : text.trim();
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /** Parses the whole text; with strict set only full date-times are accepted. */
    public boolean matchDate(boolean strict) {
        if (tryFormats(FULL)) return true;
        return !strict && tryFormats(DATE_ONLY);
    }

    private boolean tryFormats(String[] formats) {
        for (String f : formats) {
            SimpleDateFormat fmt = new SimpleDateFormat(f);
            fmt.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = fmt.parse(text, pos);
            // Parsing stops at the first unusable character, so a date-only pattern could accept
            // the front of a date-time; requiring the position to reach the end rejects such
            // partial matches and moves on to the next pattern.
            if (d != null && pos.getIndex() == text.length()) {
                calendar = Calendar.getInstance();
                calendar.setTime(d);
                return true;
            }
        }
        return false;
    }
}
