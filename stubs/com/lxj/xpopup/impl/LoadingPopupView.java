// Stand-in for XPopup (not served here): a centered loading spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

/** Loading popup: spinner plus title text. */
public class LoadingPopupView extends CenterPopupView {
    /** Spinner style. */
    public enum Style { Spinner, ProgressBar }

    public Style H = Style.Spinner;
    /** Whether the text is shown. */
    public boolean L;
    /** Layout id override (0: built-in). */
    public int F;
    /** Title text. */
    public CharSequence M;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /** Prepares the content view. */
    public void s() {
        if (popupContentView != null) return;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(getContext()));
        titleView = new TextView(getContext());
        titleView.setTextColor(0xFFFFFFFF);
        box.addView(titleView);
        popupContentView = box;
        addView(box, contentParams());
    }

    /** Applies title and style to the views. */
    public void w() {
        s();
        titleView.setText(M);
        titleView.setVisibility(L && M != null && M.length() > 0 ? VISIBLE : GONE);
    }

    /** Sets the title. */
    public LoadingPopupView v(String title) {
        M = title;
        L = true;
        w();
        return this;
    }

    @Override
    public void q() {
        w();
        super.q();
    }
}
