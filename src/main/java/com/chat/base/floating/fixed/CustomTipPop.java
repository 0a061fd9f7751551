/*
 * Builds a centred tip popup whose only content is one text view: white text on translucent black,
 * padded on every side and centred at its wrapped size.
 */
package com.chat.base.floating.fixed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** Small centred tip popup shown over the floating web window. */
public class CustomTipPop extends CenterPopupView {
    public final TextView tipView;

    public CustomTipPop(Activity activity) {
        super(activity);
        tipView = new TextView(activity);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(0xFFFFFFFF);
        tipView.setBackgroundColor(0xCC000000);
        // Converts 12 dp to pixels by screen density, truncating; at density 2.75 this gives 33
        // pixels.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tipView.setPadding(pad, pad, pad, pad);
        popupContentView = tipView;
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
