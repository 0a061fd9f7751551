// Stand-in for Material Components (not served here): view helpers.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

/** View helpers. */
public final class k0_2 {
    private k0_2() {}

    /** Whether the view lays out right to left. */
    public static boolean g(View view) { return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL; }

    /** Overlay helper over the view's root group, whose overlay draws above the whole window content. */
    public static app.chat.MultiCallback e(View view) {
        View root = view.getRootView();
        ViewGroup group = root instanceof ViewGroup ? (ViewGroup) root : (ViewGroup) view.getParent();
        return new app.chat.MultiCallback(group);
    }
}
