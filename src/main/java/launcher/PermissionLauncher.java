package launcher;

import androidx.activity.result.ActivityResultLauncher;

import app.download.AppBridge;
import listener.CallHub;

/**
 * The call screens' permission launcher: the request goes through the launcher that CallActivity
 * registered on the call hub's bridge, and its result reaches callback (the bridge's target).
 */
public final class PermissionLauncher {
    public Object callback;
    public Object launcher = new ActivityResultLauncher<Object>() {
        @Override
        @SuppressWarnings("unchecked")
        public void launch(Object input) {
            AppBridge bridge = (AppBridge) CallHub.getInstance().bridge;
            if (bridge.state == null) {
                throw new IllegalStateException("PermissionHelper not register");
            }
            bridge.target = callback;
            ((ActivityResultLauncher<Object>) bridge.state).launch(input);
        }
    };
}
