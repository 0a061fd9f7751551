package app.overlay;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views of an overlay whose layout switches between a compact and a full mode
 * (app.preview.LayoutChangeHandler decides the mode from their sizes).
 */
public final class OverlayState {
    public View rootView;
    public View mainView;
    public View leadingView;
    public View trailingView;
    public View barView;
    /** Whether the overlay is in its compact mode. */
    public boolean compact;

    /** The view's width with its horizontal margins; 0 for no view. */
    public static int widthOf(View view) {
        if (view == null) return 0;
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
