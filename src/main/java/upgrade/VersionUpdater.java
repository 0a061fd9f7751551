package upgrade;

import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.core.a2_2;
import androidx.fragment.app.f0;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import app.callback.ClickDispatcher;
import support.AppUpdateHelper;

/**
 * The new-version dialog's updater (app.ui.click.SwitchClickListener kind 4 starts its download,
 * AppUpdateHelper.startDownload); the package goes to AppUpdateHandler.installApk: the installer
 * through the FileProvider, or the settings page when installing apps isn't allowed yet. It shows
 * no camera preview.
 */
public abstract class VersionUpdater extends AppUpdateHelper {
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
