package chat.message.item;

import android.view.View;
import android.widget.PopupWindow;

/** A popup window over an anchor view; hide() takes it off the screen until it is shown again. */
public class FloatWindow {
    public final PopupWindow window;

    public FloatWindow(View content) {
        window = new PopupWindow(content, -2, -2, false);
    }

    /** Shows the window just below the anchor (above it when the anchor sits in the lower half of its root). */
    public void show(View anchor) {
        if (window.isShowing()) return;
        View root = anchor.getRootView();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        boolean above = root.getHeight() > 0 && location[1] > root.getHeight() / 2;
        window.getContentView().measure(0, 0);
        window.showAsDropDown(anchor, 0, above ? -(anchor.getHeight() + window.getContentView().getMeasuredHeight()) : 0);
    }

    public void hide() {
        window.dismiss();
    }
}
