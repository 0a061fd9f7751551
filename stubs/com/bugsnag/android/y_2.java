// Stand-in for Bugsnag (not served here): network connectivity probe.
package com.bugsnag.android;

/** Connectivity: c registers for network changes, e tells whether a connection exists, f names the network type. */
public interface y_2 {
    void c();

    boolean e();

    String f();
}
