/*
 * Paused state holding only the id from the base class.
 */
package app.download2;

/**
 * 下载暂停状态
 */
public final class PausedStatus extends DownloadStatus2 {
    public PausedStatus(int id) {
        super(id);
    }
}
