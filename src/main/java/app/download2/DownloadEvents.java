package app.download2;

import java.io.File;

/**
 * What the downloader's callbacks do with the objects DownloadManager registers on a request:
 * DownloadListener2 (manager and id) for progress and pause, KeyframeAnimatorBuilder (manager,
 * id, folder, file name, expected size) for completion and failure. A finished file counts only
 * when its size is the expected one; it is then kept as d_<name>, the name the screen opens.
 */
public final class DownloadEvents {
    private DownloadEvents() {}

    public static void progress(Object listener, long done, long total) {
        DownloadListener2 l = (DownloadListener2) listener;
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        l.downloadManager.notifyListeners(new ProgressStatus(l.downloadId, percent, done, total));
    }

    public static void paused(Object listener) {
        DownloadListener2 l = (DownloadListener2) listener;
        l.downloadManager.notifyListeners(new PausedStatus(l.downloadId));
    }

    public static void completed(Object builder) {
        KeyframeAnimatorBuilder b = (KeyframeAnimatorBuilder) builder;
        File file = new File((String) b.target, (String) b.interpolator);
        if (file.length() != b.duration) {
            String msg = "Size mismatch: " + file.length() + " of " + b.duration + " bytes";
            file.delete();
            failed(builder, msg);
            return;
        }
        File kept = new File((String) b.target, "d_" + b.interpolator);
        kept.delete();
        if (!file.renameTo(kept)) {
            failed(builder, "Cannot keep " + kept);
            return;
        }
        ((DownloadManager) b.values).notifyListeners(new CompletedStatus(b.startIndex, b.duration, kept.getAbsolutePath()));
    }

    public static void failed(Object builder, String message) {
        KeyframeAnimatorBuilder b = (KeyframeAnimatorBuilder) builder;
        new File((String) b.target, (String) b.interpolator).delete();
        ((DownloadManager) b.values).notifyListeners(new ErrorStatus(b.startIndex, message));
    }
}
