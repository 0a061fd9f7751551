// Stand-in for XPopup (not served here): AttachPopupView shows its content over the activity.
package com.lxj.xpopup.core;

import android.content.Context;

/** XPopup AttachPopupView. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
