/*
 * Wraps a DownloadTask in a FutureTask so a priority queue can order downloads by the task's
 * priority and then by its sequence number. The super constructor gets null as the result, so the
 * future yields null on completion.
 */
package util.executor;

import com.downloader.Priority;

import java.util.concurrent.FutureTask;

import app.download.DownloadTask;

public final class PriorityFutureTask extends FutureTask<DownloadTask> implements Comparable<PriorityFutureTask> {
    public final DownloadTask task;

    /** Higher priority first; equal priorities keep their sequence order. */
    @Override
    public final int compareTo(PriorityFutureTask o) {
        Priority priority = this.task.priority;
        Priority priority2 = o.task.priority;
        if (priority == priority2) {
            DownloadTask task = this.task;
            int i = task.sequence;
            int i2 = o.task.sequence;
            priority2 = task.priority;
            if (priority2 == priority2) {
                // Example: sequences 3 and 5 give -2, so the task numbered 3 sorts ahead.
                return i - i2;
            }
        } else {
            priority = o.task.priority;
            priority2 = this.task.priority;
        }
        // When priorities differ, the result is the other ordinal minus this one. If this has
        // ordinal 2 and the other has 1, the result is -1, so the higher ordinal sorts ahead.
        return priority.ordinal() - priority2.ordinal();
    }

    public PriorityFutureTask(DownloadTask runnable) {
        super(runnable, null);
        this.task = runnable;
    }
}
