/*
 * Opens and closes Systrace sections around costly steps, trimming names to the platform's limit.
 */
package trace;

import android.os.Trace;

/** Systrace sections around costly steps. */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static void beginSection(String name) {
        // Names over 127 characters are cut to their first 127; a 200-character name keeps 127 of
        // them.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
