package downloader;

import java.util.Map;

/** Registry of running file downloads by id: the downloader's own task map. */
public final class DownloadTask {
    private static final DownloadTask INSTANCE = new DownloadTask();

    public final Map<Integer, ? extends Object> requestMap = k8.DownloadTask.getInstance().tasks;

    public static DownloadTask getInstance() {
        return INSTANCE;
    }
}
