package provider;

import android.content.Context;

/** Chat item provider for text-message bubbles; keeps the context it renders in. */
public class TextItemProvider {
    public Context context;

    public TextItemProvider(Context context) {
        this.context = context;
    }

    /** The context (an Activity) the items show in. */
    public Context c() {
        return context;
    }
}
