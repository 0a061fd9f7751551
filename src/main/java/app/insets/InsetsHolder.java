package app.insets;

import android.view.View;

/** Keeps the latest system-window insets and pads its view with them. */
public class InsetsHolder {
    public final View view;
    public int leftInset;
    public int topInset;
    public int rightInset;

    public InsetsHolder(View view) {
        this.view = view;
    }

    public void applyInsets() {
        if (view != null) view.setPadding(leftInset, topInset, rightInset, view.getPaddingBottom());
    }
}
