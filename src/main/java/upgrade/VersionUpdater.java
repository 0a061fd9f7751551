package upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.camera.core.a2_2;
import androidx.fragment.app.f0;

import com.chat.base.entity.AppVersion;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.callback.ClickDispatcher;
import app.preview.AppUpdateHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new app version's package with progress (AppUpdateHandler.onProgress, its progress
 * bar) and hands it to AppUpdateHandler.installApk: the installer through the FileProvider, or the
 * settings page when installing apps isn't allowed yet. It shows no camera preview.
 */
public abstract class VersionUpdater extends AppUpdateHandler {
    protected final Handler main = new Handler(Looper.getMainLooper());

    /** Starts the update from the version dialog. */
    public abstract void update(Activity activity, AppVersion version, Dialog dialog);

    protected void download(Activity activity, AppVersion version, Runnable onDone) {
        if (progressBar != null) ((ProgressBar) progressBar).setVisibility(View.VISIBLE);
        File out = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "update.apk");
        view = out;
        cameraConfig = version.download_url;
        new Thread(() -> {
            try (Response resp = new OkHttpClient().newCall(new Request.Builder().url(version.download_url).build()).execute()) {
                ResponseBody body = resp.body();
                if (!resp.isSuccessful() || body == null) throw new java.io.IOException("HTTP " + resp.code());
                long total = body.contentLength();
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
                main.post(() -> {
                    onProgress(done[0], total, true);
                    if (onDone != null) onDone.run();
                });
            } catch (Exception e) {
                main.post(() -> Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    @Override
    public void showInstallDialog(f0 activity, File file, String url) {
        installApk(file, url);
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void bindFrame(a2_2 image, ClickDispatcher callback) {
        throw new UnsupportedOperationException("no camera preview");
    }

    @Override
    public ListenableFuture getSurfaceFuture() {
        throw new UnsupportedOperationException("no camera preview");
    }
}
