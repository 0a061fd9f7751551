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
        public BottomSheetCell(Context context) { super(context); }
    }
}
