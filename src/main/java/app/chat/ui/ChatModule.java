package app.chat.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimit;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.chat.ChatActivity;
import java.lang.ref.WeakReference;

/** The chat UI module: its contexts, the user's upload limits, a pending forward, and media picking. */
public class ChatModule {
    public static final int REQUEST_PICK_MEDIA = 1002;
    public static final int REQUEST_CAPTURE = 1003;
    /** The file the open camera writes its picture to. */
    public String cameraPath;

    public int mode;
    public UserLimit limit;
    public UserLimit userLimit;
    public WeakReference<Context> contextRef = new WeakReference<>(null);
    public WeakReference<Application> appReference = new WeakReference<>(null);
    public Object pendingData;
    public int pendingKind;
    public com.chat.uikit.enity.SensitiveWords sensitiveWords;

    /** The module's context: the current one if still alive, else the application, else the app-wide one. */
    public Context appContext() {
        Context c = contextRef.get();
        if (c == null) c = appReference.get();
        return c != null ? c : AppContextHolder.instance.getContext();
    }

    /**
     * Opens the system picker of images and videos for the chat screen; mixed (the album-multi
     * button) sends the choice through the mixed-media screen, else each item goes as its own message,
     * once the album may be read.
     */
    public void pickMedia(ChatActivity activity, boolean mixed) {
        // The album button asks for the album first (kind 5), which comes back here once it is allowed.
        if (!mixed && activity.checkSelfPermission(albumPermissions()[0]) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            new ChatActionHandler(this, 5).create(activity);
            return;
        }
        activity.pickMixed = mixed;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK_MEDIA);
    }

    /** Opens the device's camera, which writes its picture to a new file of the app (shared through the FileProvider). */
    public void takePicture(ChatActivity activity) {
        java.io.File photo = new java.io.File(activity.getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraPath = photo.getPath();
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /** Permissions needed to read the album on this Android version. */
    public static String[] albumPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** Ends the session after the account's credentials changed: drops the token and reopens login. */
    public static void sync(int reason) {
        AppConfig.setToken("");
        Context context = UserLimitHolder.limits.appContext();
        if (context == null) return;
        Intent intent = new Intent(context, WKLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
