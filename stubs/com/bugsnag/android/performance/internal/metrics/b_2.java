// Stand-in for Bugsnag Performance metrics (not served here): the process and thread being sampled.
package com.bugsnag.android.performance.internal.metrics;

/** Ids of the sampled process and thread. */
public class b_2 {
    public final int pid;
    public final int tid;

    public b_2(int pid, int tid) {
        this.pid = pid;
        this.tid = tid;
    }
}
