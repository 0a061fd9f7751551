package listener;

import android.graphics.Typeface;

/** Told when a loaded font changes. */
public interface ChangeListener {
    default void i(Typeface typeface) {}
}
