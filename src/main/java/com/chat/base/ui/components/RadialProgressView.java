package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A round progress indicator. */
public class RadialProgressView extends View {
    public RadialProgressView(Context context) {
        super(context);
    }

    public RadialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
