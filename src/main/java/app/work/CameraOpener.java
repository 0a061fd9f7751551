package app.work;

import app.chat.ui.ChatModule;
import app.util.PermissionCallback;
import com.chat.uikit.chat.ChatActivity;

/** Opens the camera of a chat once the camera permission was granted. */
public class CameraOpener implements PermissionCallback {
    public final ChatModule owner;
    public final ChatActivity activity;

    public CameraOpener(ChatModule owner, ChatActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) owner.takePicture(activity);
    }
}
