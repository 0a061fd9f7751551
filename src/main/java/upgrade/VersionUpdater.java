package upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.chat.base.entity.AppVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a new app version's package with progress and hands it to the installer. */
public abstract class VersionUpdater {
    public ProgressBar progressBar;
    protected final Handler main = new Handler(Looper.getMainLooper());

    /** Starts the update from the version dialog. */
    public abstract void update(Activity activity, AppVersion version, Dialog dialog);

    protected void download(Activity activity, AppVersion version, Runnable onDone) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        File out = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "update.apk");
        new Thread(() -> {
            try (Response resp = new OkHttpClient().newCall(new Request.Builder().url(version.download_url).build()).execute()) {
                ResponseBody body = resp.body();
                if (!resp.isSuccessful() || body == null) throw new java.io.IOException("HTTP " + resp.code());
                long total = body.contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                        done += n;
                        final int pct = total > 0 ? (int) (done * 100 / total) : 0;
                        main.post(() -> { if (progressBar != null) progressBar.setProgress(pct); });
                    }
                }
                main.post(() -> {
                    install(activity, out);
                    if (onDone != null) onDone.run();
                });
            } catch (Exception e) {
                main.post(() -> Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    protected void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
