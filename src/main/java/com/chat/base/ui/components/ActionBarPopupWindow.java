package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/** Popup menu window: its content is an ActionBarPopupWindowLayout, with GapView separators. */
public class ActionBarPopupWindow extends PopupWindow {
    public ActionBarPopupWindow(View content, int width, int height) {
        super(content, width, height);
    }

    /** Vertical list of menu rows. */
    public static class ActionBarPopupWindowLayout extends LinearLayout {
        public ActionBarPopupWindowLayout(Context context) { this(context, null); }

        public ActionBarPopupWindowLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
        }
    }

    /** Spacer between groups of rows. */
    public static class GapView extends FrameLayout {
        public GapView(Context context) { super(context); }
        public GapView(Context context, AttributeSet attrs) { super(context, attrs); }
    }
}
