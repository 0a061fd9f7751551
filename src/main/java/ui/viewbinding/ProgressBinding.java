/*
 * Holds the views of a progress panel under a root LinearLayout returned by getRoot: title,
 * message and percentage text, a ProgressBar, and a row holding two text buttons.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import c2.a_2;

public final class ProgressBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final TextView rightButtonText;
    public final TextView titleText;
    public final LinearLayout buttonLayout;
    public final TextView messageText;
    public final TextView percentText;
    public final ProgressBar progressBar;
    public final TextView leftButtonText;

    /**
     * Of the eight arguments, only the ProgressBar has a type of its own. The five TextViews and
     * two LinearLayouts must be passed in exactly this order, with rightButtonText second and
     * leftButtonText last.
     */
    public ProgressBinding(
            LinearLayout rootLayout,
            TextView rightButtonText,
            TextView titleText,
            TextView messageText,
            ProgressBar progressBar,
            LinearLayout buttonLayout,
            TextView percentText,
            TextView leftButtonText) {
        this.rootLayout = rootLayout;
        this.rightButtonText = rightButtonText;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.leftButtonText = leftButtonText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
