package app.format;

import java.util.Locale;

/** Formats a duration in seconds as m:ss, or h:mm:ss from one hour on. */
public final class DurationFormat {
    private DurationFormat() {}

    public static String formatDuration(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
