package listener;

import app.dispatch4.TaskDispatcher;
import java.util.ArrayList;

/** One permission request of the call screen: pending extra requests and the dispatcher holding the bridge. */
public final class PermissionRequest {
    public final Object pending = new ArrayList<Object>();
    public final Object dispatcher;

    private PermissionRequest(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static PermissionRequest create() {
        return new PermissionRequest(new TaskDispatcher(CallHub.getInstance().bridge, 0));
    }
}
