// Stand-in for PRDownloader (not served here): downloads one request over HTTP into its file.
package k8;

import android.os.Handler;
import android.os.Looper;
import app.download2.DownloadEvents;
import com.downloader.Status;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import m8.DownloadInfo;

/**
 * Runs one download, updating the info's status and byte counts, and reports to the request's
 * listeners on the main thread, as the library does: progress and pause to listener /
 * statusListener, completion to forwardBuilder, failure to reverseBuilder. The request's url is
 * the field its callers name rootDir (url when set), its folder subFolder.
 */
public class DownloadRunnable extends app.download.DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final DownloadInfo info;

    public DownloadRunnable(DownloadInfo info) {
        super(info.priority, info.sequence, null);
        this.info = info;
    }

    @Override
    public void run() {
        if (info.status == Status.CANCELLED || info.status == Status.PAUSED) return;
        info.status = Status.RUNNING;
        info.downloadedBytes = 0;
        try {
            File dir = new File(info.subFolder == null ? "" : info.subFolder);
            dir.mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(info.url != null ? info.url : info.rootDir).openConnection();
            if (c.getResponseCode() >= 400) throw new java.io.IOException("HTTP " + c.getResponseCode());
            info.totalBytes = c.getContentLengthLong();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, info.fileName))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (info.status != Status.RUNNING) {
                        MAIN.post(() -> DownloadEvents.paused(info.statusListener));
                        return;
                    }
                    out.write(buf, 0, n);
                    info.downloadedBytes += n;
                    long done = info.downloadedBytes, total = info.totalBytes;
                    MAIN.post(() -> DownloadEvents.progress(info.listener, done, total));
                }
            } finally {
                c.disconnect();
            }
            info.status = Status.COMPLETED;
            DownloadTask.getInstance().tasks.remove(info.id);
            MAIN.post(() -> DownloadEvents.completed(info.forwardBuilder));
        } catch (Exception e) {
            info.status = Status.FAILED;
            DownloadTask.getInstance().tasks.remove(info.id);
            String msg = String.valueOf(e.getMessage());
            MAIN.post(() -> DownloadEvents.failed(info.reverseBuilder, msg));
        }
    }
}
