package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bubble around a message's content. */
public class BubbleLayout extends LinearLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
