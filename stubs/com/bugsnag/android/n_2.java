// Stand-in for Bugsnag's SessionFilenameInfo (not served here): reads data encoded in session file names.
package com.bugsnag.android;

import java.io.File;

/** Session files are named "<timestamp>_<uuid>...json". */
public final class n_2 {
    private n_2() {}

    /** Creation time from the name's leading digits, else the file's modification time. */
    public static long c(File file) {
        String name = file.getName();
        int end = 0;
        while (end < name.length() && Character.isDigit(name.charAt(end))) end++;
        if (end > 0) {
            try { return Long.parseLong(name.substring(0, end)); } catch (NumberFormatException ignored) {}
        }
        return file.lastModified();
    }
}
