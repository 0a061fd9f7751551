package com.chat.base.ui.components;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Bottom sheet container pieces. */
public class BottomSheet {
    /** Sheet container; currentAnimation is its running open/close animation. */
    public static class ContainerView extends FrameLayout {
        public AnimatorSet currentAnimation;

        public ContainerView(Context context) { super(context); }
        public ContainerView(Context context, AttributeSet attrs) { super(context, attrs); }
    }

    /** One row of a sheet. */
    public static class BottomSheetCell extends FrameLayout {
        private final android.widget.TextView textView;

        public BottomSheetCell(Context context) {
            super(context);
            textView = new android.widget.TextView(context);
            textView.setGravity(android.view.Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            int side = app.menu.DisplayUtils.dp(16);
            textView.setPadding(side, 0, side, 0);
            textView.setCompoundDrawablePadding(side);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        /** Shows the text with the icon (a drawable resource, 0 for none) before it. */
        public void setTextAndIcon(CharSequence text, int icon) {
            textView.setText(text);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }
}
