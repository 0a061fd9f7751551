// Stand-in for XPopup (not served here): a centred popup asking for one line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import com.lxj.xpopup.core.CenterPopupView;

/** Popup whose input field is O. */
public class InputConfirmPopupView extends CenterPopupView {
    public final EditText O;

    public InputConfirmPopupView(Context context) {
        super(context);
        O = new EditText(context);
        addView(O);
    }
}
