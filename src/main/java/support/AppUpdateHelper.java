/*
 * Downloads an update package on a new thread and reports progress and the finished file back on
 * the main thread through onProgress, or shows a toast on failure.
 */
package support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.preview.AppUpdateHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Version dialog helper: downloads the new package with progress (AppUpdateHandler.onProgress, the
 * dialog's progress bar), which at its end hands the package to AppUpdateHandler.installApk.
 */
public abstract class AppUpdateHelper extends AppUpdateHandler {
    /**
     * Main-looper handler, so every progress post and every toast runs on the UI thread.
     */
    protected final Handler main = new Handler(Looper.getMainLooper());

    public void startDownload(Object host, String version, String url) {
        if (!(host instanceof Activity) || url == null) return;
        Activity activity = (Activity) host;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // For example, version "2.1" gives update_2.1.apk in the external cache, or in the
        // internal cache when no external cache is available.
        File out = new File(dir, "update_" + version + ".apk");
        view = out;
        cameraConfig = url;
        new Thread(() -> {
            try (Response resp = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = resp.body();
                if (!resp.isSuccessful() || body == null) throw new java.io.IOException("HTTP " + resp.code());
                long total = body.contentLength();
                // now snapshots the running count, so each queued progress post reports its own
                // value; the array lets the final lambda read the total count.
                long[] done = {0};
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                        done[0] += n;
                        long now = done[0];
                        main.post(() -> onProgress(now, total, false));
                    }
                }
                // This is posted after both streams close, so the file is complete when onProgress
                // receives true; total may be -1 when the server sends no length.
                main.post(() -> onProgress(done[0], total, true));
            } catch (Exception e) {
                main.post(() -> Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
