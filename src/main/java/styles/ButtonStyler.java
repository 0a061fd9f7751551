package styles;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Shared button styling: a common anti-aliased paint and a rounded tinted background. */
public final class ButtonStyler {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ButtonStyler() {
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
