// Stand-in for Bugsnag's Connectivity (not served here): network state access.
package com.bugsnag.android;

/** c() starts watching the network, e() tells if it is connected, f() names the network type. */
public interface y_2 {
    void c();
    boolean e();
    String f();
}
