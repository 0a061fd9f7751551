// Stand-in for Bugsnag Performance (not served here): the CPU metrics sampler.
package com.bugsnag.android.performance.internal.metrics;

/** CPU sampler; f names the process and thread it samples once known. */
public class e {
    public volatile b_2 f;
}
