/*
 * Waiting state holding only an id; startOrResumeDownload also reports it for unmatched states.
 */
package app.download2;

/**
 * 下载等待状态
 */
public final class PendingStatus extends DownloadStatus2 {
    public PendingStatus(int id) {
        super(id);
    }
}
