// Stand-in for fastjson's date lexer (not served here): parses date/time text into a Calendar.
package r2;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Parses common date layouts; calendar holds the result after a successful parseDate. */
public class TimestampParser {
    private static final String[] PATTERNS = {
        "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd"
    };
    private final String text;
    public Calendar calendar;

    public TimestampParser(String text) { this.text = text == null ? "" : text.trim(); }

    public Calendar getCalendar() { return calendar; }

    /** True when the whole text matched one layout. */
    public boolean parseDate(boolean strict) {
        for (String p : PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(text, pos);
            if (d != null && pos.getIndex() == text.length()) {
                calendar = Calendar.getInstance();
                calendar.setTime(d);
                return true;
            }
        }
        return false;
    }
}
