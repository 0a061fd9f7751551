// Stand-in for Bugsnag (not served here): the on-disk store of session payloads.
package com.bugsnag.android;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Session files in one folder: d lists them, b deletes delivered ones, a keeps ones for retry. */
public class x2_2 {
    private final File dir;
    private final List<File> inFlight = new ArrayList<>();

    public x2_2(File dir) {
        this.dir = dir;
    }

    /** The stored session files not already being delivered. */
    public synchronized List<File> d() {
        List<File> out = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && !inFlight.contains(f)) out.add(f);
            }
        }
        inFlight.addAll(out);
        return out;
    }

    /** Deletes the files. */
    public synchronized void b(Collection<File> files) {
        for (File f : files) {
            inFlight.remove(f);
            f.delete();
        }
    }

    /** Releases the files so a later flush tries them again. */
    public synchronized void a(Collection<File> files) {
        inFlight.removeAll(files);
    }
}
