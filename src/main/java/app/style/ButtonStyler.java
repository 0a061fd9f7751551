package app.style;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.widget.ImageView;

/** Shared button styling. */
public final class ButtonStyler {
    /** The shared anti-aliased paint for drawn buttons and dividers. */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ButtonStyler() {
    }

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** A pressed icon button dims while touched. */
    public static void applyStyle(ImageView view) {
        view.setOnTouchListener((v, event) -> {
            v.setAlpha(event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN ? 0.5f : 1f);
            return false;
        });
    }
}
