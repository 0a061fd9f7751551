package resource;

import android.graphics.drawable.AnimatedImageDrawable;

/** A decoded animated image held as a resource; recycle stops it. */
public class AnimatedDrawableResource {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    public AnimatedImageDrawable get() {
        return drawable;
    }

    /** Rough size in bytes: width x height x 4 x 2 frames. */
    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
