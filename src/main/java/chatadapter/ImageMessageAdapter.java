package chatadapter;

import android.content.Context;

/** Adapter of image messages; l() gives its context. */
public class ImageMessageAdapter {
    public final Context context;

    public ImageMessageAdapter(Context context) {
        this.context = context;
    }

    public Context l() {
        return context;
    }
}
