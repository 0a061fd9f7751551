package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A count badge of the chat screen (new messages, reminders, approvals). */
public class CounterView extends View {
    public CounterView(Context context) {
        super(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
