// Stand-in for PRDownloader (not served here): registry of running downloads.
package k8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Download registry: tasks by id and a sequence counter. */
public final class DownloadTask {
    private static final DownloadTask INSTANCE = new DownloadTask();
    public final Map<Integer, m8.DownloadInfo> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static DownloadTask getInstance() {
        return INSTANCE;
    }
}
