package media;

import android.content.Context;

/** Chat message list adapter part that gives access to the hosting context. */
public class ChatMessageAdapter {
    public Context context;

    public ChatMessageAdapter(Context context) {
        this.context = context;
    }

    /** The context (an Activity) the adapter shows in. */
    public Context l() {
        return context;
    }
}
