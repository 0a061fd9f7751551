package app.work;

import java.io.File;

import androidx.fragment.app.f0;

import app.preview.AppUpdateHandler;
import app.util.PermissionCallback;

/** Kind 14: once the storage permission is given, the downloaded package at path is offered for install. */
public final class WorkRunnable implements PermissionCallback {
    public final AppUpdateHandler handler;
    public final String url;
    public final f0 activity;
    public final String path;
    public final int kind;

    public WorkRunnable(AppUpdateHandler handler, String url, f0 activity, String path, int kind) {
        this.handler = handler;
        this.url = url;
        this.activity = activity;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) handler.showInstallDialog(activity, new File(path), url);
    }
}
