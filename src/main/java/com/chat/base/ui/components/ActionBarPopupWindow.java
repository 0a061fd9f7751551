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
        /** The layout holding the menu rows (this layout itself); both names are used by callers. */
        public final LinearLayout linearLayout;
        public final LinearLayout itemsContainer;
        /** Visible row to its show-order index, filled while the window animates in. */
        public final java.util.HashMap<View, Integer> positions = new java.util.HashMap<>();

        public ActionBarPopupWindowLayout(Context context) { this(context, null); }

        public ActionBarPopupWindowLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
            linearLayout = this;
            itemsContainer = this;
        }

        /** Number of rows (gap views included). */
        public int getItemsCount() { return linearLayout.getChildCount(); }

        /** Whether rows are fitted to a common width (app.ui2.PopupLayoutMeasurer), and the gap that a fixed-width row leaves below it. */
        public boolean fitItems;
        public int gapStartY;
        public int gapEndY;

        /** Whether the window opens upwards from the anchor; the row animation then starts at the last row. */
        public boolean shownFromBottom;
        /** Index of the last row whose entry animation was started. */
        public int lastStartedChild;
        /** Vertical scale of the background, animated from 0 as the window opens. */
        public float backScaleY = 1f;
        /** Alpha (0-255) of the background. */
        public int backAlpha = 255;
        /** The swipe-back container this layout sits in, or null. */
        public SwipeBackLayout swipeBack;

        public SwipeBackLayout getSwipeBack() { return swipeBack; }

        public void setBackScaleY(float scaleY) {
            backScaleY = scaleY;
            setScaleY(scaleY);
        }

        public void setBackAlpha(int alpha) {
            backAlpha = alpha;
            if (getBackground() != null) getBackground().setAlpha(alpha);
            invalidate();
        }
    }

    /** Container of popup pages that can be swiped back; invalidateTransforms re-applies the child transforms. */
    public static class SwipeBackLayout extends FrameLayout {
        public SwipeBackLayout(Context context) { super(context); }
        public SwipeBackLayout(Context context, AttributeSet attrs) { super(context, attrs); }

        public void invalidateTransforms() {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
            invalidate();
        }
    }

    /** Spacer between groups of rows. */
    public static class GapView extends FrameLayout {
        public GapView(Context context) { super(context); }
        public GapView(Context context, AttributeSet attrs) { super(context, attrs); }
    }
}
