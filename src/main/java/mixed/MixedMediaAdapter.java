package mixed;

import android.content.Context;

/** Adapter part of a mixed (text + media) message bubble; gives access to its context. */
public class MixedMediaAdapter {
    public Context context;

    public MixedMediaAdapter(Context context) {
        this.context = context;
    }

    /** The context (an Activity) the bubble shows in. */
    public Context l() {
        return context;
    }
}
