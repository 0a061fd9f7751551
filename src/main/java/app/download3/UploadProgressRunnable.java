/*
 * Delivers one download event to callbacks held in a Triple: kind 0 reports completion with the
 * task's url and file through the second element, any other kind reports percent progress through
 * the first. A null Triple or callback makes it do nothing.
 */
package app.download3;

import kotlin.Triple;

import markers.BiCallback;

public final class UploadProgressRunnable implements Runnable {
    public final int kind;
    public final Triple callbacks;
    public final DownloadTask target;
    public UploadProgressRunnable(Triple callbacks, DownloadTask target, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Triple triple = callbacks;
                if (triple != null) {
                    BiCallback completeCallback = (BiCallback) triple.getSecond();
                    if (completeCallback != null) {
                        DownloadTask task = target;
                        completeCallback.invoke(task.url, task.file);
                    }
                }
                break;
            default:
                triple = callbacks;
                if (triple != null) {
                    BiCallback progressCallback = (BiCallback) triple.getFirst();
                    if (progressCallback != null) {
                        DownloadTask downloadTask = target;
                        // Percent is truncated: 512 of 2048 bytes gives 25. With bytesTotal 0 the
                        // float division gives Infinity, cast to Integer.MAX_VALUE, or NaN for
                        // 0/0, cast to 0.
                        int i = (int) (((downloadTask.bytesDownloaded * 1.0f) / ((float) downloadTask.bytesTotal)) * 100);
                        progressCallback.invoke(downloadTask.url, i);
                    }
                }
        }
    }
}
