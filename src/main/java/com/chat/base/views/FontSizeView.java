package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the chat screens' layouts (bound by ui.viewbinding). */
public class FontSizeView extends android.view.View {
    public FontSizeView(Context context) {
        super(context);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
