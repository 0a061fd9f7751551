// Stand-in for Bugsnag (not served here): session file name info.
package com.bugsnag.android;

import java.io.File;

/** Reads facts about a stored session file; c gives the time it was written. */
public final class n_2 {
    private n_2() {}

    public static long c(File file) {
        return file.lastModified();
    }
}
