/*
 * Routes gesture callbacks by kind: kind 0 forwards long presses to a TouchController, kinds 1 and
 * 2 consume double taps, and every other case uses the default listener.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.shape.DoubleTapState
import app.touch.TapTarget

/** Gesture listener whose handling is chosen by [kind]; [target] is the object the gestures act on. */
class TouchGestureListener(val target: Any?, val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            // The cast checks the target's type; false leaves the fling unconsumed.
            0 -> { target as TouchController; return false }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            // A null longClickListener makes the press a no-op.
            0 -> { val t = target as TouchController; t.longClickListener?.onLongClick(t.view); return }
            else -> super.onLongPress(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (kind) {
            1 -> { e.x; target as TapTarget; e.y; return true }
            // The tap position is stored and tapState becomes 1.
            2 -> { val c = target as DoubleTapState; c.x = e.x; c.y = e.y; c.tapState = 1; return true }
            else -> return super.onDoubleTap(e)
        }
    }
}
