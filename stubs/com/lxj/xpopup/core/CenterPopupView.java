// Stand-in for XPopup (not served here): CenterPopupView shows its content over the activity.
package com.lxj.xpopup.core;

import android.content.Context;

/** XPopup CenterPopupView. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
