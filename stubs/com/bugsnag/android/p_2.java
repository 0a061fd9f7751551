// Stand-in for Bugsnag (not served here): network change callback.
package com.bugsnag.android;

/** Told when connectivity changes. */
public interface p_2 {
    void a(boolean hasConnection, String networkState);
}
