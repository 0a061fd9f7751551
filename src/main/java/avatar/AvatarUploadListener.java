package avatar;

import android.app.Activity;
import android.widget.Toast;
import app.net.json.ResultCallback;

/** Result of an avatar upload: failure shows the message; success is shown by the avatar screen. */
public final class AvatarUploadListener implements ResultCallback {
    public final Activity activity;

    public AvatarUploadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg) {
        if (code != 200 && msg != null) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        if (code == 200 && activity instanceof com.chat.uikit.user.MyHeadPortraitActivity) {
            ((com.chat.uikit.user.MyHeadPortraitActivity) activity).onAvatarUploaded();
        }
    }
}
