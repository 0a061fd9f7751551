// Stand-in for Bugsnag Performance (not served here): a timed span.
package com.bugsnag.android.performance;

/** A span of work being timed. */
public interface g_2 {
}
