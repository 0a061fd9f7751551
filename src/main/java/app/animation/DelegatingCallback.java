/*
 * Routes a wrapped drawable's invalidate, schedule and unschedule calls to another receiver. In
 * mode 0, the wrapper constructor stores an AnimatedDrawableWrapper, and each call is re-issued as
 * that wrapper's own invalidateSelf, scheduleSelf or unscheduleSelf, so the wrapper's host sees
 * the work. In mode 1 the delegate starts null and must be assigned a Drawable.Callback
 * afterwards; schedule and unschedule go to it, while invalidation is dropped.
 */
package app.animation;

import android.graphics.drawable.Drawable;

public final class DelegatingCallback implements Drawable.Callback {

    /**
     * Holds an AnimatedDrawableWrapper in mode 0 and a Drawable.Callback or null in mode 1; the
     * methods cast it by mode, so storing the wrong type throws ClassCastException at the first
     * call.
     */
    public Object delegate;
    // 0: forwards to the wrapping drawable, otherwise to an optional Drawable.Callback
    public final int mode;

    public DelegatingCallback() {
        this.mode = 1;
    }

    public DelegatingCallback(AnimatedDrawableWrapper parent) {
        this.mode = 0;
        this.delegate = parent;
    }

    @Override
    public final void invalidateDrawable(Drawable d) {
        // In mode 1 invalidation is ignored even when a Drawable.Callback has been assigned; only
        // mode 0 forwards it.
        switch (this.mode) {
            default:
                return;
            case 0:
                ((AnimatedDrawableWrapper) this.delegate).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable d, Runnable what, long when) {
        switch (this.mode) {
            case 0:
                ((AnimatedDrawableWrapper) this.delegate).scheduleSelf(what, when);
                return;
            default:
                // A null delegate turns scheduling into a silent no-op, so the runnable is never
                // posted until a callback is assigned.
                Drawable.Callback callback = (Drawable.Callback) this.delegate;
                if (callback != null) {
                    callback.scheduleDrawable(d, what, when);
                    return;
                }
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable d, Runnable what) {
        switch (this.mode) {
            case 0:
                ((AnimatedDrawableWrapper) this.delegate).unscheduleSelf(what);
                return;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.delegate;
                if (callback != null) {
                    callback.unscheduleDrawable(d, what);
                    return;
                }
                return;
        }
    }

    private final void dispatchDrawable(Drawable d) {
    }
}
