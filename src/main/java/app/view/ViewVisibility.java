/*
 * Passes show or hide requests, with the animate and gone choices, unchanged to
 * UiUtils.animateVisibility.
 */
package app.view;

import android.view.View;
import ui.UiUtils;

/** Shows or hides views, optionally animated. */
public final class ViewVisibility {
    private ViewVisibility() {}

    public static void animateVisibility(View view, boolean show, boolean animate, boolean gone) {
        UiUtils.animateVisibility(view, show, animate, gone);
    }
}
