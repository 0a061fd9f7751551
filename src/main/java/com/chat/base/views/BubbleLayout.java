package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the chat screens' layouts (bound by ui.viewbinding). */
public class BubbleLayout extends android.widget.FrameLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
