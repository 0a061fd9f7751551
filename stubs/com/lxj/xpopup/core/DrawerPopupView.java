// Stand-in for XPopup (not served here): DrawerPopupView, a popup sliding in from the side.
package com.lxj.xpopup.core;

import android.content.Context;

/** XPopup DrawerPopupView. */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }
}
