// Stand-in for Bugsnag's SessionStore (not served here): session payload files waiting for delivery.
package com.bugsnag.android;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Files in a directory; d() takes the waiting ones, b() deletes, a() puts back for a later try. */
public class x2_2 {
    private final File dir;
    private final Set<File> inFlight = new HashSet<>();

    public x2_2(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** Files not already being delivered; they are marked in flight. */
    public synchronized List<File> d() {
        List<File> out = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) if (f.isFile() && inFlight.add(f)) out.add(f);
        return out;
    }

    /** Deletes the files. */
    public synchronized void b(Collection<File> files) {
        for (File f : files) { inFlight.remove(f); f.delete(); }
    }

    /** Releases the files for a later delivery attempt. */
    public synchronized void a(Collection<File> files) {
        inFlight.removeAll(files);
    }
}
