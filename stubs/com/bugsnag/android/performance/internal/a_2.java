// Stand-in for Bugsnag Performance internals (not served here): auto-instrumentation markers.
package com.bugsnag.android.performance.internal;

/** Marker objects binding spans to auto-instrumented phases; r is the app-start marker. */
public final class a_2 {
    public static final Object r = new Object();

    private a_2() {}
}
