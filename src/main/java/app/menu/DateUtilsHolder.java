package app.menu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shared date formatter: formats millisecond times as "yyyy-MM-dd HH:mm". */
public final class DateUtilsHolder {
    public static final DateUtilsHolder instance = new DateUtilsHolder();
    public static final DateUtilsHolder dateUtils = instance;

    /** Formats a time in milliseconds in the default time zone. */
    public String formatDateTime(long timeMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMs));
    }
}
