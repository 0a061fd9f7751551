package popup;

import android.graphics.drawable.Drawable;

/** Receives a downloaded image: the resource when ready, or the failure. */
public abstract class ImageTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadFailed(Drawable errorDrawable);
}
