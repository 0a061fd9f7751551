/*
 * Abstract base that combines two jobs over shared untyped fields: installing a downloaded APK, or
 * falling back to opening its URL in a browser, and scaling a camera preview view into its
 * container. The fields view, progressBar and cameraConfig are plain Objects cast at each use, so
 * each method relies on them holding the type it casts to. The FrameLayout and c_2 constructor
 * sets view and cameraConfig. onProgress hands off to installApk once a download reports finished,
 * and installApk calls the onInstallFinished hook after launching either intent. applyTransform
 * acts only while pending is true, and requestStoragePermission picks its permission set by
 * Android version.
 */
package app.preview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.camera.core.a2_2;
import androidx.camera.core.b1_2;
import androidx.core.content.FileProvider;
import androidx.fragment.app.f0;

import com.chat.base.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.Objects;

import app.callback.ClickDispatcher;
import app.menu.AppLogger;
import app.core.AppInfoHolder;

import app.rotation.RotationUtil;
import app.work.WorkRunnable;

public abstract class AppUpdateHandler {
    public Object view;
    /**
     * Must be a ProgressBar when set; while null, onProgress ignores every progress report,
     * including the finished one.
     */
    public Object progressBar;
    /**
     * applyTransform does nothing while this is false.
     */
    public boolean pending=false;
    public Object cameraConfig;

    public AppUpdateHandler(FrameLayout previewContainer, androidx.camera.view.c_2 transformUtil) {
        this.view = previewContainer;
        this.cameraConfig = transformUtil;
    }

    public AppUpdateHandler() {
    }


    public abstract View getView();

    public abstract Bitmap getBitmap();

    public void installApk(File file, String url) {
        try {
            AppInfoHolder appInfo = AppInfoHolder.instance;
            Context mContext= appInfo.getContext();
            // Without permission to install from unknown sources, the user is sent to this app's
            // settings entry for it and the method returns, so neither the install nor the URL
            // fallback happens on that call.
            if (!appInfo.getContext().getPackageManager().canRequestPackageInstalls()) {
                //如果没有安装权限，跳转权限开启界面
                try {
                    Intent intent;
                    intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                    // Starting an activity from a non-Activity Context requires NEW_TASK, so the
                    // flag keeps this working whatever Context the holder returns.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // With no context, no file, or a file that does not exist, this falls back to a
            // browser chooser for url; openUrl returns quietly on an empty url.
            if (mContext == null || file == null || !file.exists()) {
                Objects.toString(file);
                AppUpdateHandler.openUrl(mContext,url);
            } else {//安装应用的操作
                Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority is the package name plus .fileProvider, so a FileProvider with
                // exactly that authority must cover the file's location, or getUriForFile throws
                // and the outer catch logs the failure.
                Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                //授权读
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The package-archive MIME type, together with read access granted on the content
                // URI, lets the system installer open the file.
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            }
            // The hook runs after either branch but not after the permission redirect; its own
            // exceptions are caught so they are not reported as an install failure.
            try {
                onInstallFinished();
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Every failure is printed and logged at debug level through AppLogger; nothing is
            // rethrown to the caller.
            AppLogger.instance.log(Log.DEBUG,"安装失败");
        }
    }

    public void onInstallFinished(){

    }

    public abstract void onStart();

    public abstract void onStop();

    public void onProgress(long downloadSize, long totalSize, boolean isFinish) {
        if (this.progressBar != null) {
            // A total of -1 means the length was unknown, so the report is only logged and no
            // progress or install happens.
            if (totalSize == -1) {
                Log.d("TAG", "showNewVersionDialog: 更新失败，未读取到文件长度");
            } else {
                Log.d("TAG", "showNewVersionDialog: 更新进度-------》" + downloadSize);
                // Progress is an integer percentage computed in long before the int cast: 300 of
                // 1200 bytes gives 100*300/1200 = 25. A finished report skips the bar and goes
                // straight to installApk.
                if (!isFinish) {
                    ((ProgressBar)this.progressBar).setProgress((int) (100 * downloadSize / totalSize));
                } else {
                    //安装
                    installApk((File) view,(String) cameraConfig);
                }

            }
        }
    }

    public abstract void bindFrame(a2_2 image, ClickDispatcher callback);

    public static void openUrl(Context mContext,String url) {
        // A null or empty url returns without doing anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // The chooser opens only when some activity can handle the VIEW intent; otherwise a short
        // toast is shown on the application context.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            intent.resolveActivity(mContext.getPackageManager());
            mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(mContext.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Scales and shifts the view from getView so it matches the RectF that cameraConfig's e
     * returns for the container size and layout direction.
     */
    public void applyTransform() {
        View view = getView();
        if (view != null && pending) {
            Size size = new Size(((FrameLayout)this.view).getWidth(), ((FrameLayout)this.view).getHeight());
            int layoutDirection = ((FrameLayout)this.view).getLayoutDirection();
            // A container with zero width or height gets no transform; a tag and message go to
            // b1_2.e, and a later call must try again.
            if (size.getHeight() == 0 || size.getWidth() == 0) {
                b1_2.e("PreviewTransform", "Transform not applied due to PreviewView size: " + size);
                return;
            }
            // Nothing about the view changes unless cameraConfig's f() returns true.
            if (((androidx.camera.view.c_2)this.cameraConfig).f()) {
                // A TextureView takes the matrix from d() directly; any other view only has its
                // rotation checked, and a mismatch is reported through b1_2.b without being
                // corrected.
                if (view instanceof TextureView) {
                    ((TextureView) view).setTransform(((androidx.camera.view.c_2)this.cameraConfig).d());
                } else {
                    Display display = view.getDisplay();
                    boolean isCustomRotationNeeded = ((androidx.camera.view.c_2)this.cameraConfig).g && display != null
                            && display.getRotation() != ((androidx.camera.view.c_2)this.cameraConfig).e;
                    // With g false this reduces to c != 0, so either flag can trigger the message,
                    // but neither changes the view.
                    boolean rotationDegreesNotZero = !((androidx.camera.view.c_2)this.cameraConfig).g &&
                            (!((androidx.camera.view.c_2)this.cameraConfig).g ? ((androidx.camera.view.c_2)this.cameraConfig).c : -RotationUtil.toDegrees(
                                    ((androidx.camera.view.c_2)this.cameraConfig).e)) != 0;
                    if (isCustomRotationNeeded || rotationDegreesNotZero) {
                        b1_2.b(
                                "PreviewTransform",
                                "Custom rotation not supported with SurfaceView/PERFORMANCE mode.");
                    }
                }
                RectF previewViewRectF = ((androidx.camera.view.c_2)this.cameraConfig).e(size, layoutDirection);
                // A top-left pivot lines scale and translation up with the rectangle's left and
                // top edges: a rect 1080 wide over an a width of 540 gives scaleX 2, and a rect
                // left of 20 with view left 0 gives translationX 20.
                view.setPivotX(0);
                view.setPivotY(0);
                view.setScaleX(previewViewRectF.width() / ((androidx.camera.view.c_2)this.cameraConfig).a.getWidth());
                view.setScaleY(previewViewRectF.height() / ((androidx.camera.view.c_2)this.cameraConfig).a.getHeight());
                view.setTranslationX(previewViewRectF.left - view.getLeft());
                view.setTranslationY(previewViewRectF.top - view.getTop());
            }
        }
    }

    public abstract void showInstallDialog(f0 activity, File file, String url);

    public void requestStoragePermission(f0 activity, String url, String fileLoadPath) {//文件路径
        // The grant result goes to this ClickDispatcher, whose text fills the album permission
        // message with the app name and whose WorkRunnable carries this handler, url, activity and
        // fileLoadPath.
        ClickDispatcher listener = new ClickDispatcher(activity, 15, String.format(activity.getString(R.string.album_permissions_desc), activity.getString(R.string.app_name)), new WorkRunnable(this,  url, activity, fileLoadPath, 14));
        RxPermissions rxPermissions = new RxPermissions(activity);
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] PERMISSIONS_STORAGE_ABOVE_API33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
 // From API 33 the two legacy storage permissions are replaced by the three media permissions for
 // images, video and audio.
 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissions = PERMISSIONS_STORAGE_ABOVE_API33;
        rxPermissions.request(permissions).g(listener);
    }

  public abstract ListenableFuture getSurfaceFuture();
}
