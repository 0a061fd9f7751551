/*
 * Draws twelve spokes around the center and turns them in steps driven by a ValueAnimator. start
 * registers this drawable as the update listener, and each update snaps the angle and invalidates.
 * draw then rotates the canvas by that angle and reuses a spoke path that is rebuilt only when the
 * bounds size changes.
 */
package app.progress;

import app.animation.ChatFragmentRefresher;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class SpinnerDrawable extends ChatFragmentRefresher implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public final ValueAnimator animator;
    public final Path spokePath;
    public int cachedWidth;
    public int cachedHeight;
    public int rotationAngle;

    public SpinnerDrawable() {
        super(1);
        cachedWidth = 0;
        cachedHeight = 0;
        rotationAngle = 0;
        spokePath = new Path();
        // With a null (linear) interpolator, 30 to 3600 over 10 s is about 357 degrees per second,
        // close to one turn a second in 30 degree jumps.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        var bounds = getBounds();
        var width = bounds.width();
        var height = bounds.height();
        // Each spoke is a capsule at the right edge: circles of radius r at x = width-r and
        // width-5r, joined by a rect. For example, width 44 gives r 2 and a spoke from x 32 to 44.
        var spokeRadius = Math.max(1f, width / 22f);
        if (cachedWidth != width || cachedHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - spokeRadius, height / 2f, spokeRadius, Path.Direction.CW);
            spokePath.addRect(width - (spokeRadius * 5f),
                              (height / 2f) - spokeRadius,
                              width - spokeRadius,
                              (height / 2f) + spokeRadius,
                              Path.Direction.CW);
            spokePath.addCircle(width - (spokeRadius * 5f), height / 2f, spokeRadius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        // Each spoke turns another 30 degrees before it is drawn, so the first lands at
        // rotationAngle+30 and the last, brightest, back at rotationAngle.
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        // Twelve 30 degree turns cover the full circle on top of the current rotation. Alpha
        // starts at 85 and rises by 17 per spoke, capped at 255.
        for (var i = 0; i < 12; ++i) {
            Paint spokePaint = (Paint) paint;
            spokePaint.setAlpha(Math.min(255, (i + 5) * 17));
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(spokePath, spokePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snap to whole 30 degree steps, one per spoke.
        rotationAngle = (int) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check keeps a second start from adding this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // This removes every listener, so start must add this one again. rotationAngle keeps
            // its last value.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
