package provider;

import android.content.Context;

/** Chat item provider for media-message bubbles; keeps the context it renders in. */
public class MediaItemProvider {
    public Context context;

    public MediaItemProvider(Context context) {
        this.context = context;
    }

    /** The context (an Activity) the items show in. */
    public Context c() {
        return context;
    }
}
