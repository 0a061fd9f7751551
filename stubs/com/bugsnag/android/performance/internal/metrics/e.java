// Stand-in for Bugsnag Performance metrics (not served here): CPU metrics source.
package com.bugsnag.android.performance.internal.metrics;

/** CPU sampler; f is the process/thread it samples, set on the sampling thread. */
public class e {
    public volatile b_2 f;
}
