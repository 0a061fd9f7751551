// Stand-in for XPopup (not served here): BottomListPopupView, a list of choices at the bottom.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

/** XPopup bottom list popup. */
public class BottomListPopupView extends BottomPopupView {
    public BottomListPopupView(Context context) {
        super(context);
    }
}
