/*
 * A Drawable that hands drawing, bounds, alpha, colour filter, opacity and size to a swappable
 * wrapped drawable. It is also an Animatable over one AnimatorSet: animators join the set through
 * addAnimator, start and stop drive the whole set, and the set's start and end reach the
 * registered DrawableStateListeners.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;

/** Drawable that draws a wrapped drawable and runs an animator set, telling its listeners on start and end. */
public class AnimatedDrawableWrapper extends Drawable implements Animatable {
    public final Context context;
    public Drawable wrappedDrawable;
    /** Routes the wrapped drawable's invalidate/schedule requests to this drawable. */
    public final Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override public void invalidateDrawable(Drawable d) { invalidateSelf(); }
        @Override public void scheduleDrawable(Drawable d, Runnable what, long when) { scheduleSelf(what, when); }
        @Override public void unscheduleDrawable(Drawable d, Runnable what) { unscheduleSelf(what); }
    };
    public final ArrayList<DrawableStateListener> animationCallbacks = new ArrayList<>();
    public final AnimatorSet animatorSet = new AnimatorSet();
    private boolean listening;

    public AnimatedDrawableWrapper(Context context) { this.context = context; }

    public void setWrappedDrawable(Drawable d) {
        wrappedDrawable = d;
        // The wrapped drawable's invalidations reach this drawable's host through the callback,
        // and the current bounds are copied because onBoundsChange only forwards later changes.
        if (d != null) { d.setCallback(drawableCallback); d.setBounds(getBounds()); }
        invalidateSelf();
    }

    /**
     * No ordering is given, so the animator runs alongside the set's other animators when the set
     * starts.
     */
    public void addAnimator(Animator animator) { animatorSet.play(animator); }

    public void registerAnimationCallback(DrawableStateListener listener) {
        // Null and already-registered listeners are ignored, so each listener hears each event
        // once.
        if (listener == null || animationCallbacks.contains(listener)) return;
        animationCallbacks.add(listener);
        // The listening flag attaches only one forwarding listener to the set, however many
        // listeners register; nothing in this class resets it.
        if (!listening) { animatorSet.addListener(new ViewAnimatorListener(this, 0)); listening = true; }
    }

    public boolean unregisterAnimationCallback(DrawableStateListener listener) { return animationCallbacks.remove(listener); }

    public void clearAnimationCallbacks() { animationCallbacks.clear(); }

    /**
     * The isStarted check keeps a second start call from restarting a set that is already going.
     */
    @Override public void start() { if (!animatorSet.isStarted()) animatorSet.start(); }
    @Override public void stop() { animatorSet.end(); }
    @Override public boolean isRunning() { return animatorSet.isRunning(); }

    @Override public void draw(Canvas canvas) { if (wrappedDrawable != null) wrappedDrawable.draw(canvas); }
    @Override protected void onBoundsChange(Rect bounds) { if (wrappedDrawable != null) wrappedDrawable.setBounds(bounds); }
    @Override public void setAlpha(int alpha) { if (wrappedDrawable != null) wrappedDrawable.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter cf) { if (wrappedDrawable != null) wrappedDrawable.setColorFilter(cf); }
    /**
     * With no wrapped drawable it reports translucent, and -1 sizes mean no intrinsic size.
     */
    @Override public int getOpacity() { return wrappedDrawable != null ? wrappedDrawable.getOpacity() : PixelFormat.TRANSLUCENT; }
    @Override public int getIntrinsicWidth() { return wrappedDrawable != null ? wrappedDrawable.getIntrinsicWidth() : -1; }
    @Override public int getIntrinsicHeight() { return wrappedDrawable != null ? wrappedDrawable.getIntrinsicHeight() : -1; }
}
