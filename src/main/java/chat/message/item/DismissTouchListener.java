/*
 * Dismisses a bubble popup on the first touch it receives, then detaches itself from the root view
 * of the popup's anchor.
 */
package chat.message.item;

import android.view.MotionEvent;
import android.view.View;

public final class DismissTouchListener implements View.OnTouchListener {
    public final int type;
    public final BubblePopupHost target;

    public DismissTouchListener(BubblePopupHost bubblePopupHost, int n) {
        this.type = n;
        this.target = bubblePopupHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BubblePopupHost bubblePopupHost = this.target;
        bubblePopupHost.dismiss();
        bubblePopupHost.anchorView.getRootView().setOnTouchListener(null);
        // Returning false leaves the touch unconsumed, so the views under it still get the event.
        return false;
    }
}
