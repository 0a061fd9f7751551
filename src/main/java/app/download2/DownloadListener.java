package app.download2;

/** Told each time a download's status changes. */
public interface DownloadListener {
    void onDownloadStatusChanged(DownloadStatus2 downloadStatus);
}
