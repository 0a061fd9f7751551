package request;

import com.downloader.Status;

/** State of one download request: progress and status (set to PAUSED to pause it). */
public class DownloadInfo {
    public long downloadedBytes;
    public long totalBytes;
    public volatile Status status = Status.UNKNOWN;
}
