// Stand-in for PRDownloader (not served here): downloads one request over HTTP into its file.
package k8;

import com.downloader.Status;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import m8.DownloadInfo;

/** Runs one download, updating the info's status and byte counts. */
public class DownloadRunnable implements Runnable {
    public final DownloadInfo info;

    public DownloadRunnable(DownloadInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        if (info.status == Status.CANCELLED || info.status == Status.PAUSED) return;
        info.status = Status.RUNNING;
        try {
            File dir = new File(info.rootDir, info.subFolder == null ? "" : info.subFolder);
            dir.mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(info.url).openConnection();
            info.totalBytes = c.getContentLengthLong();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, info.fileName))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (info.status != Status.RUNNING) return;
                    out.write(buf, 0, n);
                    info.downloadedBytes += n;
                }
            } finally {
                c.disconnect();
            }
            info.status = Status.COMPLETED;
        } catch (Exception e) {
            info.status = Status.FAILED;
        } finally {
            DownloadTask.getInstance().tasks.remove(info.id);
        }
    }
}
