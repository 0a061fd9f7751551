// Stand-in for Bugsnag's remote config fetch (not served here): one pending fetch.
package com.bugsnag.android.internal.remoteconfig;

import java.util.concurrent.Callable;

/** d() runs the fetch; h holds the running task and is guarded by g. */
public class c_2 {
    public final Object g = new Object();
    public Object h;
    private final Callable<?> fetch;

    public c_2(Callable<?> fetch) { this.fetch = fetch; }

    /** Runs the fetch; failures come back as RuntimeException. */
    public Object d() {
        try { return fetch.call(); } catch (RuntimeException e) { throw e; } catch (Exception e) { throw new RuntimeException(e); }
    }
}
