/*
 * Exposes a drawable's alpha as an animatable Property, so ObjectAnimator can fade drawables such
 * as the sheet's dim.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.util.IntProperty;
import android.util.Property;

/** Animatable properties of the sheet's parts. */
public final class SheetProperties {
    private SheetProperties() {}

    /** A drawable's alpha (0-255). */
    public static final Property<Drawable, Integer> ALPHA = new IntProperty<Drawable>("alpha") {
        @Override
        public void setValue(Drawable drawable, int value) {
            // The value is passed on unchanged, so animators must target 0-255, as the dim's 51
            // does.
            drawable.setAlpha(value);
        }

        @Override
        public Integer get(Drawable drawable) {
            return drawable.getAlpha();
        }
    };
}
