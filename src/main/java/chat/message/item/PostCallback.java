/*
 * Callback that, when invoked, posts a PopupTask onto the anchor view, so the dismissal runs later
 * on the view's thread rather than inside the caller.
 */
package chat.message.item;

import app.events.Callback2;

public final class PostCallback implements Callback2 {
    public final int type;
    public final BubblePopupHost target;

    public PostCallback(BubblePopupHost bubblePopupHost, int n) {
        this.type = n;
        this.target = bubblePopupHost;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.type;
        BubblePopupHost bubblePopupHost = this.target;
        // Type 0 posts task type 1 and any other type posts type 2; PopupTask dismisses for both.
        // The argument is not read.
        if (n == 0) {
            bubblePopupHost.anchorView.post(new PopupTask(bubblePopupHost, 1));
            return null;
        }
        bubblePopupHost.anchorView.post(new PopupTask(bubblePopupHost, 2));
        return null;
    }
}
