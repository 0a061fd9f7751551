// Stand-in for Bugsnag Performance (not served here): the process and thread a sampler reads.
package com.bugsnag.android.performance.internal.metrics;

/** Identifies the process (pid) and thread (tid) whose CPU use is sampled. */
public class b_2 {
    public final int pid;
    public final int tid;

    public b_2(int pid, int tid) {
        this.pid = pid;
        this.tid = tid;
    }
}
