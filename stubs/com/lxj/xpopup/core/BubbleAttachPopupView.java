// Stand-in for XPopup (not served here): bubble popup attached to an anchor.
package com.lxj.xpopup.core;

import android.content.Context;

/** XPopup bubble attach popup. */
public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
