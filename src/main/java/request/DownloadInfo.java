package request;

import com.downloader.Status;

/** State of one download request: id, url, target file, progress and status. */
public class DownloadInfo {
    public final int downloadId;
    public final String url;
    public final String dirPath;
    public final String fileName;
    public long downloadedBytes;
    public long totalBytes;
    public volatile Status status;

    public DownloadInfo(int downloadId, String url, String dirPath, String fileName) {
        this.downloadId = downloadId;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
