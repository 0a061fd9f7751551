package app.download;

import com.downloader.Priority;

/** A queued download job: runs its work, ordered in the pool by priority then submission sequence. */
public class DownloadTask implements Runnable {
    public final Priority priority;
    public final int sequence;
    private final Runnable work;

    public DownloadTask(Priority priority, int sequence, Runnable work) {
        this.priority = priority;
        this.sequence = sequence;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
