/*
 * A FrameLayout root that lets an outside touch listener claim touch events before its children
 * see them. When that listener consumes an event, children that had already received the gesture's
 * ACTION_DOWN are sent a synthetic ACTION_CANCEL, and the event is reported as handled.
 * setOnTouchListener stores the listener in touchListener, so it only ever runs through
 * dispatchTouchEvent.
 */
package com.chat.base.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WindowRootLayout extends FrameLayout {
    @Nullable
    public View.OnTouchListener touchListener;

    /**
     * Set when an ACTION_DOWN reaches normal dispatch, and cleared once the children have been
     * cancelled, so each gesture gets at most one cancel.
     */
    public boolean touchDown;

    public WindowRootLayout(@NonNull Context context) {
        super(context);
    }

    public WindowRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content instead of getting FrameLayout's
        // default of match-parent.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null && touchListener.onTouch(this, ev)) {
            if (touchDown) {
                // 用一个新的 event 向子 view 分发 ACTION_CANCEL
                @SuppressLint("Recycle")
                final MotionEvent ev2 = MotionEvent.obtain(ev);
                ev2.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev2);
                touchDown = false;
            }
            return true;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        this.touchListener = l;
    }
}
