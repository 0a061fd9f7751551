/*
 * Keeps references to the views of a row under a LinearLayout root. These are an icon, an inner
 * info LinearLayout, and seven text views, among them a title and an amount. It only stores what
 * its constructor receives, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemEnvelopeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView statusView;
    public final TextView timeView;
    public final TextView noteView;
    public final TextView countView;
    public final TextView actionView;
    /**
     * A second LinearLayout, separate from rootView. Because both have the same type, the
     * constructor's first and fourth arguments must not be swapped.
     */
    public final LinearLayout infoLayout;
    public final AppCompatImageView iconView;

    /**
     * After the title, icon and info layout come six TextViews in a row: amount, status, time,
     * note, count, action. That order must be kept exactly.
     */
    public ItemEnvelopeBinding(
            LinearLayout rootView,
            TextView titleView,
            AppCompatImageView iconView,
            LinearLayout infoLayout,
            TextView amountView,
            TextView statusView,
            TextView timeView,
            TextView noteView,
            TextView countView,
            TextView actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.amountView = amountView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.noteView = noteView;
        this.countView = countView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
