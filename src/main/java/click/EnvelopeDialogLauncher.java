package click;

import android.view.View;

/** Sets click listeners that ignore repeated taps within 500 ms. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {}

    public static void setOnClick(View view, View.OnClickListener listener) {
        common.EnvelopeDialogLauncher.setClickListener(view, listener);
    }
}
