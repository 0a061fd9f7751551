package com.chat.uikit.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import c2.a_2;

/** View binding built in code for the kit's plain screens: a vertical root with a title and a content area. */
public class SimpleBinding implements a_2 {
    public final LinearLayout root;
    public final TextView titleTv;
    public final FrameLayout content;

    public SimpleBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleTv = new TextView(context);
        content = new FrameLayout(context);
        root.addView(titleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
