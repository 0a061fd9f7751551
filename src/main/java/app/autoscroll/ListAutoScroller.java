/*
 * Touch listener that turns the finger's place in the list's top or bottom fifth into a signed
 * scroll velocity and, on the first such touch, posts the runnable that does the scrolling.
 * Scroller holds the speed ramp that runnable can read. Touches are never consumed, so the list
 * still gets them.
 */
package app.autoscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/** Scrolls a ListView while the finger rests near its top or bottom edge (drag selection). */
public class ListAutoScroller implements View.OnTouchListener {
    /** Speed ramp: rises to 0.5 over rampUpDuration, then to 1 over rampDownDuration after stop. */
    public static class Scroller {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long deltaTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float targetVelocityY;

        public float getValueAt(long t) {
            if (t < startTime) return 0f;
            if (stopTime < 0 || t < stopTime) {
                // Before a stop the value rises linearly: halfway through a 500 ms ramp-up it is
                // 0.25, and it stays at 0.5 after that.
                return 0.5f * clamp((t - startTime) / (float) rampUpDuration);
            }
            // After a stop it starts at 1 - stopValue and climbs to 1 over rampDownDuration; with
            // stopValue 0.5 it starts at 0.5.
            return (1f - stopValue) + stopValue * clamp((t - stopTime) / (float) rampDownDuration);
        }

        private static float clamp(float v) {
            return v < 0f ? 0f : Math.min(v, 1f);
        }
    }

    public final ListView listView;
    public final View targetView;
    public final Scroller scroller = new Scroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public Runnable runnable;

    public ListAutoScroller(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /** True while the list can still move in the current direction. */
    public boolean shouldAnimate() {
        return scroller.targetVelocityY != 0f && listView.canScrollList(scroller.targetVelocityY > 0 ? 1 : -1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float edge = v.getHeight() * 0.2f;
            float y = event.getY();
            // With height 1000 the edge band is 200: y 50 gives -(200-50)/200 = -0.75 (upwards), y
            // 900 gives (900-800)/200 = 0.5, and the middle gives 0.
            float velocity = y < edge ? -(edge - y) / edge : y > v.getHeight() - edge ? (y - (v.getHeight() - edge)) / edge : 0f;
            scroller.targetVelocityY = velocity;
            // The runnable is posted only when none is running and one is set; this listener never
            // clears animating.
            if (velocity != 0f && !animating && runnable != null) {
                animating = true;
                needsReset = true;
                needsCancel = true;
                v.postOnAnimation(runnable);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling only records the stop time for the ramp; the velocity stays as
            // last set.
            scroller.stopTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        }
        return false;
    }
}
