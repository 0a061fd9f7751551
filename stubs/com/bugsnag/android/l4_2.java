// Stand-in for Bugsnag (not served here): connectivity used when no ConnectivityManager exists.
package com.bugsnag.android;

/** Unknown connectivity: never notifies, assumes a connection and reports "unknown". */
public final class l4_2 implements y_2 {
    public static final l4_2 c = new l4_2();

    @Override
    public void c() {}

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public String f() {
        return "unknown";
    }
}
