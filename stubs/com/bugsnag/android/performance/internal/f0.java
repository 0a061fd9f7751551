// Stand-in for Bugsnag Performance internals (not served here): span processor.
package com.bugsnag.android.performance.internal;

/** Told when a span ends. */
public interface f0 {
    void b(com.bugsnag.android.performance.g_2 span);
}
