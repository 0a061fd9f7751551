package app.focus;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Focus helpers: focus a view and bring up the soft keyboard for it. */
public final class FocusUtils {
    private FocusUtils() {}

    public static void requestFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
