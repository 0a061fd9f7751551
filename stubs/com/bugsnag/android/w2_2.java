// Stand-in for Bugsnag (not served here): a session payload read from a file.
package com.bugsnag.android;

import java.io.File;

/** A stored session to deliver; r and s take the app and device data of a legacy payload. */
public class w2_2 {
    public final File file;
    public final Object notifier;
    public final z2_2.Logger logger;
    public final String apiKey;
    public Object r;
    public Object s;

    public w2_2(File file, Object notifier, z2_2.Logger logger, String apiKey) {
        this.file = file;
        this.notifier = notifier;
        this.logger = logger;
        this.apiKey = apiKey;
    }

    /** True for a legacy payload, which lacks app and device data (not a "_v3.json" file). */
    public boolean c() {
        return !file.getName().endsWith("_v3.json");
    }
}
