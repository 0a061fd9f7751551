/*
 * Reacts to scrolling under a bubble popup. If the host allows hiding on scroll, it hides the
 * overlay and both windows and sets scrollHidden, which PreDrawListener later uses to show them
 * again. Otherwise any scroll dismisses the popup.
 */
package chat.message.item;

import android.view.ViewTreeObserver;

import com.bumptech.glide.load.engine.bitmap_recycle.g_2;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final BubblePopupHost owner;

    public ScrollListener(BubblePopupHost bubblePopupHost, int n) {
        this.type = n;
        this.owner = bubblePopupHost;
    }

    @Override
    public final void onScrollChanged() {
        BubblePopupHost bubblePopupHost = this.owner;
        if (bubblePopupHost.hideOnScroll) {
            // Already hidden or dismissed popups are skipped, so a long scroll hides the windows
            // only once.
            if (bubblePopupHost.scrollHidden) return;
            if (bubblePopupHost.dismissed) return;
            bubblePopupHost.scrollHidden = true;
            // Each part is hidden only if it exists, because the overlay and either window may be
            // null.
            g_2 overlay = bubblePopupHost.overlay;
            if (overlay != null) overlay.b();
            FloatWindow floatWindow = bubblePopupHost.primaryWindow;
            if (floatWindow != null) floatWindow.hide();
            floatWindow = bubblePopupHost.secondaryWindow;
            if (floatWindow != null) {
                floatWindow.hide();
                return;
            }
            return;
        }
        bubblePopupHost.dismiss();
    }
}
