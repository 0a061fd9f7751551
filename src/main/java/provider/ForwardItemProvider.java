package provider;

import android.content.Context;

/** Chat item provider for forwarded-message bubbles; keeps the context it renders in. */
public class ForwardItemProvider {
    public Context context;

    public ForwardItemProvider(Context context) {
        this.context = context;
    }

    /** The context (an Activity) the items show in. */
    public Context c() {
        return context;
    }
}
