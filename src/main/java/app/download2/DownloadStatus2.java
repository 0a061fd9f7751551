/*
 * Base for download states; each one carries its download id.
 */
package app.download2;

/**
 * 抽象类，表示下载任务的不同状态。
 */
public abstract class DownloadStatus2 {
    public final int id;

    public DownloadStatus2(int id) {
        this.id = id;
    }
}
