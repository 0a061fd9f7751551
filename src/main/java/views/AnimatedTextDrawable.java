/*
 * Draws one line of text from a StaticLayout and animates text changes. The old layout slides up
 * out of the bounds while the new one rises in from below. Only one animation runs at a time. A
 * setText call made during an animation is queued, and only the latest queued text is kept. When
 * an animation ends, the state is cleared and the queued text is applied, or onFinished runs if
 * nothing was queued.
 */
package views;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import chat.dispatch.ViewRefreshTask;

/** Drawable text that slides the old text out and the new text in when it changes. */
public class AnimatedTextDrawable extends Drawable {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout currentLayout;
    public Layout oldLayout;
    public Layout newLayout;
    public float oldOffset;
    public float newOffset;
    public ValueAnimator animator;
    public CharSequence pendingText;
    public boolean pendingAnimated;
    private boolean hasPending;
    public ViewRefreshTask onFinished;
    public long duration = 250;

    /** Sets text; while animating, the text is queued. With animated the change slides in. */
    public void setText(CharSequence text, boolean animated, boolean force) {
        // A later call overwrites pendingText and pendingAnimated, so intermediate texts are
        // dropped.
        if (animator != null) {
            pendingText = text;
            pendingAnimated = animated;
            hasPending = true;
            return;
        }
        // The wide 10000 px layout width keeps the text on one line in practice; null text clears
        // the layout.
        Layout next = text == null ? null : StaticLayout.Builder.obtain(text, 0, text.length(), paint, 10000).build();
        // Without animation, or with nothing shown yet, the new layout replaces the old one
        // immediately.
        if (!animated || currentLayout == null) {
            currentLayout = next;
            invalidateSelf();
            return;
        }
        oldLayout = currentLayout;
        newLayout = next;
        // currentLayout already holds the new text, so it is shown once the animation ends.
        currentLayout = next;
        // The slide distance is the bounds height, or the text size when the bounds are still
        // empty.
        float h = getBounds().height() > 0 ? getBounds().height() : paint.getTextSize();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // With h = 40 and f = 0.5, the old text is drawn 20 px up and the new text 20 px down;
            // at f = 1 they are at -40 and 0.
            oldOffset = -h * f;
            newOffset = h * (1f - f);
            invalidateSelf();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                oldLayout = null;
                newLayout = null;
                oldOffset = 0f;
                newOffset = 0f;
                // animator must be null before the queued setText below; otherwise that call would
                // queue the text again instead of applying it.
                animator = null;
                invalidateSelf();
                if (hasPending) {
                    CharSequence t = pendingText;
                    pendingText = null;
                    hasPending = false;
                    setText(t, pendingAnimated, false);
                } else if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // While sliding, currentLayout is not drawn separately, because it is the same layout as
        // newLayout.
        if (oldLayout != null || newLayout != null) {
            if (oldLayout != null) drawAt(canvas, oldLayout, oldOffset);
            if (newLayout != null) drawAt(canvas, newLayout, newOffset);
        } else if (currentLayout != null) {
            drawAt(canvas, currentLayout, 0f);
        }
    }

    private void drawAt(Canvas c, Layout l, float dy) {
        c.save();
        // Each layout is drawn from the top-left of the bounds, shifted vertically by its slide
        // offset.
        c.translate(getBounds().left, getBounds().top + dy);
        l.draw(c);
        c.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
