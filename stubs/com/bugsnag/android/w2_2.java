// Stand-in for Bugsnag's Session (not served here): a session payload stored in a file.
package com.bugsnag.android;

import java.io.File;

/** Session loaded from file; r and s carry the app and device data added before delivery. */
public class w2_2 {
    public final File file;
    public final Object notifier;
    public final z2_2.Logger logger;
    public final Object apiKey;
    public h_2 r;
    public Object s;

    public w2_2(File file, Object notifier, z2_2.Logger logger, Object apiKey) {
        this.file = file;
        this.notifier = notifier;
        this.logger = logger;
        this.apiKey = apiKey;
    }

    /** Whether the file holds a v2 payload, which needs app and device data added. */
    public boolean c() {
        return file.getName().endsWith("_v2.json");
    }
}
