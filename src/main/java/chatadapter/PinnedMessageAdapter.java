package chatadapter;

import android.content.Context;

/** Adapter of pinned messages; l() gives its context. */
public class PinnedMessageAdapter {
    public final Context context;

    public PinnedMessageAdapter(Context context) {
        this.context = context;
    }

    public Context l() {
        return context;
    }
}
