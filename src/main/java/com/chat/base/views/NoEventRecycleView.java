/*
 * RecyclerView that does not take touches itself, so it cannot be dragged or flung by the user;
 * child views still receive events. itemCount is only stored by setItemCount and is read nowhere
 * in this class.
 */
package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** List that ignores touches; itemCount is the number of items it shows. */
public class NoEventRecycleView extends RecyclerView {
    public int itemCount;

    public NoEventRecycleView(Context context) { super(context); }
    public NoEventRecycleView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setItemCount(int count) {
        itemCount = count;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Not consuming the gesture lets it fall through to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never stealing the gesture leaves children's own touch handling working.
        return false;
    }
}
