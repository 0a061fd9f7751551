package app.style;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Shared button styling: a common anti-aliased paint, dark mode, and a rounded tinted background. */
public final class ButtonStyler {
    /** The shared anti-aliased paint for drawn buttons and dividers. */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ButtonStyler() {
    }

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Gives the view a rounded (8dp) background in the app's accent blue. */
    public static void applyStyle(View view) {
        if (view == null) return;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        bg.setColor(0xFF0080FE);
        view.setBackground(bg);
    }
}
