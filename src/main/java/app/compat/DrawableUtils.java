/*
 * Static helpers for drawables and outlines. They stack one drawable over another at a bounded
 * size, tint a mutated drawable, add the checked state to a state set, read a color list from
 * color drawables, and set an outline path by API level. The methods keep no state and do not
 * depend on each other.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import java.util.Arrays;

import tint.TintCompat;

public abstract class DrawableUtils {

    /** Paints {@code overlay} over {@code base} with the specified size and gravity centered. **/
    public static Drawable layerToFit(Drawable base,
                                      Drawable overlay,
                                      int width,
                                      int height) {
        // If either drawable is null, the other is returned as is and no layer is built, so two
        // nulls give null.
        if (base == null) return overlay;
        if (overlay == null) return base;
        // A value of -1 means no size was requested, so the overlay's intrinsic size is used, then
        // the base's if the overlay also reports -1.
        if (width == -1) width = overlay.getIntrinsicWidth();
        if (width == -1) width = base.getIntrinsicWidth();
        if (height == -1) height = overlay.getIntrinsicHeight();
        if (height == -1) height = base.getIntrinsicHeight();
        // An overlay larger than the base in either axis is shrunk to fit the base and keeps the
        // requested ratio. For example, a 100x50 base and an 80x80 request give ratios 1.0 and
        // 2.0, so the else branch sets height 50 and width 50.
        if (width > base.getIntrinsicWidth() || height > base.getIntrinsicHeight()) {
            float targetRatio = (float) width / height;
            float actualRatio = (float) base.getIntrinsicWidth() / base.getIntrinsicHeight();
            if (targetRatio >= actualRatio) {
                width = base.getIntrinsicWidth();
                height = (int) (width / targetRatio);
            } else {
                height = base.getIntrinsicHeight();
                width = (int) (height * targetRatio);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {base, overlay});
        layerDrawable.setLayerSize(1, width, height);
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        return layerDrawable;
    }

    public static Drawable applyTint(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            // The drawable is mutated before tinting so the tint is not shared through its
            // constant state. A null tint leaves the drawable untouched and ignores the mode.
            drawable = drawable.mutate();
            drawable.setTintList(tint);
            if (mode != null) {
                TintCompat.setTintMode(drawable, mode);
            }
        }
        return drawable;
    }

    /**
     * Returns the same array when state_checked comes before any 0 entry. Otherwise it returns a
     * copy with state_checked in the first 0 slot, or appended when there is no 0. For example,
     * {a, 0} and {a} both become {a, checked}.
     */
    public static int[] withCheckedState(int[] stateSet) {
        for (int i = 0; i < stateSet.length; i++) {
            int state = stateSet[i];
            if (state == android.R.attr.state_checked) {
                return stateSet;
            } else if (state == 0) {
                stateSet = stateSet.clone();
                stateSet[i] = android.R.attr.state_checked;
                return stateSet;
            }
        }
        stateSet = Arrays.copyOf(stateSet, stateSet.length + 1);
        stateSet[stateSet.length - 1] = android.R.attr.state_checked;
        return stateSet;
    }

    /**
     * Only a ColorDrawable, or a ColorStateListDrawable on API 29 and up, yields a list; anything
     * else gives null.
     */
    public static ColorStateList getColorStateList2(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * On API 30, setPath takes any path. On 29, setConvexPath throws for a non-convex path and the
     * exception is ignored. Below 29, convexity is checked first, so only a convex path is set.
     */
    public static void setConvexPathCompat(Outline outline, Path path) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            OutlineCompatApi30.setPath(outline, path);
        } else if (sdkInt >= 29) {
            try {
                OutlineCompatApi29.setConvexPath(outline, path);
            } catch (IllegalArgumentException ignored) {
                // The outline is left unchanged.
            }
        } else if (path.isConvex()) {
            OutlineCompatApi29.setConvexPath(outline, path);
        }
    }
}
