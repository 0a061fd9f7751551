// Stand-in for Bugsnag's UnknownConnectivity (not served here): used when no ConnectivityManager exists.
package com.bugsnag.android;

/** Assumes a connection of unknown type. */
public final class l4_2 implements y_2 {
    public static final l4_2 c = new l4_2();

    private l4_2() {}

    @Override public void c() {}
    @Override public boolean e() { return true; }
    @Override public String f() { return "unknown"; }
}
