package ui;

import android.util.Log;
import android.view.View;

/** Small view helpers used by the chat screen. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Shows the view when show is true, hides it otherwise; with animate the change fades
     * (200 ms). gone selects GONE instead of INVISIBLE for hiding.
     */
    public static void animateVisibility(View view, boolean show, boolean animate, boolean gone) {
        if (view == null) return;
        int hidden = gone ? View.GONE : View.INVISIBLE;
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(show ? View.VISIBLE : hidden);
            return;
        }
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(200).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(200).withEndAction(() -> view.setVisibility(hidden)).start();
        }
    }
}
