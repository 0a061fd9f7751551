/*
 * Pairs a DownloadManager with one download id; startOrResumeDownload attaches two of these to
 * every request it builds.
 */
package app.download2;

public final class DownloadListener2 {
    public final DownloadManager downloadManager;
    public final int downloadId;

    public DownloadListener2(DownloadManager downloadManager, int downloadId) {
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
    }
}
