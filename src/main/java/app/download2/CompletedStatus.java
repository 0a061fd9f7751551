/*
 * Final download state holding the finished file's path and byte count; filePath is left mutable
 * so the path can be replaced after the status is created.
 */
package app.download2;

/**
 * 下载完成状态
 */
public final class CompletedStatus extends DownloadStatus2 {
    public String filePath;
    public final long totalBytes;

    public CompletedStatus(int id, long totalBytes, String filePath) {
        super(id);
        this.filePath = filePath;
        this.totalBytes = totalBytes;
    }

    @Override
    public final String toString() {
        return "Completed{filePath='" + filePath + "', totalBytes=" + totalBytes + '}';
    }
}
