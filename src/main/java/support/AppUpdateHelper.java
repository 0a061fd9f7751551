package support;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Version dialog helper: downloads the new package with progress and opens the installer. */
public class AppUpdateHelper {
    /** The dialog's ProgressBar, if it has one. */
    public Object progressBar;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void startDownload(Object host, String version, String url) {
        if (!(host instanceof Activity) || url == null) return;
        Activity activity = (Activity) host;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File out = new File(dir, "update_" + version + ".apk");
        new Thread(() -> {
            try (Response resp = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = resp.body();
                if (!resp.isSuccessful() || body == null) return;
                long total = body.contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                        done += n;
                        int pct = total > 0 ? (int) (done * 100 / total) : 0;
                        main.post(() -> {
                            if (progressBar instanceof ProgressBar) ((ProgressBar) progressBar).setProgress(pct);
                        });
                    }
                }
                main.post(() -> {
                    android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.fromFile(out), "application/vnd.android.package-archive");
                    i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(i);
                    } catch (RuntimeException ignored) {
                    }
                });
            } catch (Exception ignored) {
            }
        }).start();
    }
}
