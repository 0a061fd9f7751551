/*
 * Runs before each draw of the anchor's view tree. It shows a popup again after ScrollListener hid
 * it, and it records the anchor's x position in the window the first time.
 */
package chat.message.item;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final BubblePopupHost target;

    public PreDrawListener(BubblePopupHost bubblePopupHost, int n) {
        this.type = n;
        this.target = bubblePopupHost;
    }

    @Override
    public final boolean onPreDraw() {
        BubblePopupHost bubblePopupHost = this.target;
        // 滚动结束后重新显示
        if (bubblePopupHost.scrollHidden) {
            bubblePopupHost.scrollHidden = false;
            bubblePopupHost.anchorView.removeCallbacks(bubblePopupHost.showTask);
            // A delay of zero or less shows the popup right away; otherwise the show is posted
            // after showDelay.
            if (bubblePopupHost.showDelay <= 0) {
                bubblePopupHost.showTask.run();
            } else {
                bubblePopupHost.anchorView.postDelayed(bubblePopupHost.showTask, bubblePopupHost.showDelay);
            }
        }
        // anchorX of 0 counts as not yet measured, so the lookup repeats while the stored value is
        // 0.
        if (bubblePopupHost.anchorX == 0) {
            int[] location = new int[2];
            bubblePopupHost.anchorView.getLocationInWindow(location);
            bubblePopupHost.anchorX = location[0];
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
