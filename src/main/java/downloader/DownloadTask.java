package downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Registry of running file downloads by id. */
public final class DownloadTask {
    private static final DownloadTask INSTANCE = new DownloadTask();

    public final Map<Integer, Object> requestMap = new ConcurrentHashMap<>();

    public static DownloadTask getInstance() {
        return INSTANCE;
    }
}
