// Stand-in for XPopup (not served here): PositionPopupView shows its content over the activity.
package com.lxj.xpopup.core;

import android.content.Context;

/** XPopup PositionPopupView. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
