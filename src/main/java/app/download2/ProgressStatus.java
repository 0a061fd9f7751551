/*
 * In-progress state with a percentage and the downloaded and total byte counts. DownloadManager
 * keeps the latest status per id, so a stored one is re-sent when a running download is started
 * again.
 */
package app.download2;

/**
 * 下载进度状态
 */
public final class ProgressStatus extends DownloadStatus2 {
    public final int percent;
    public final long downloadedBytes;
    public final long totalBytes;

    public ProgressStatus(int id, int percent, long downloadedBytes, long totalBytes) {
        super(id);
        this.percent = percent;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override public final String toString() {
        return "Progress{" +
                "percent=" + percent +
                ", downloadedBytes=" + downloadedBytes +
                ", totalBytes=" + totalBytes +
                '}';
    }
}
