package font;

import android.graphics.Typeface;

/** Told when a requested font is ready. */
public interface FontCallback {
    void applyFont(Typeface typeface);
}
