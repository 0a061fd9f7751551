package contacts;

import android.content.Context;

/** Owner of a friend application request; gives the context for its messages. */
public class FriendApplyHandler {
    private final Context context;

    public FriendApplyHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
