/*
 * Runnable posted onto the popup's anchor view that either shows or dismisses a bubble popup,
 * depending on its type.
 */
package chat.message.item;

public final class PopupTask implements Runnable {
    public final int type;
    public final BubblePopupHost target;

    public PopupTask(BubblePopupHost bubblePopupHost, int n) {
        this.type = n;
        this.target = bubblePopupHost;
    }

    @Override
    public final void run() {
        int n = this.type;
        // Any nonzero type dismisses the popup and clears the root touch listener; PostCallback
        // posts types 1 and 2 this way.
        if (n != 0) {
            BubblePopupHost bubblePopupHost = this.target;
            bubblePopupHost.dismiss();
            bubblePopupHost.anchorView.getRootView().setOnTouchListener(null);
            return;
        }
        BubblePopupHost bubblePopupHost = this.target;
        // Type 0 does nothing once the popup is dismissed; otherwise it shows the overlay, then
        // the primary window, then the secondary window, skipping any that are null.
        if (bubblePopupHost.dismissed) return;
        if (bubblePopupHost.overlay != null) bubblePopupHost.showOverlay();
        FloatWindow floatWindow = bubblePopupHost.primaryWindow;
        if (floatWindow != null) bubblePopupHost.showWindow(floatWindow);
        floatWindow = bubblePopupHost.secondaryWindow;
        if (floatWindow != null) {
            bubblePopupHost.showWindow(floatWindow);
            return;
        }
    }
}
