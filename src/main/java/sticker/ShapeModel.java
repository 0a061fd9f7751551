package sticker;

import android.content.Context;
import android.content.res.TypedArray;

/** Corner shape (size in px) read from a shape appearance style plus overlay. */
public class ShapeModel {
    public final float cornerSize;

    public ShapeModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    /** Reads android:radius-like "cornerSize" from the style, letting the overlay win. */
    public static Builder builder(Context context, int styleRes, int overlayRes) {
        Builder b = new Builder();
        for (int res : new int[]{styleRes, overlayRes}) {
            if (res == 0) continue;
            TypedArray a = context.obtainStyledAttributes(res, new int[]{android.R.attr.radius});
            if (a.hasValue(0)) b.cornerSize = a.getDimension(0, b.cornerSize);
            a.recycle();
        }
        return b;
    }

    /** Collects the shape values. */
    public static class Builder {
        public float cornerSize;

        public ShapeModel build() {
            return new ShapeModel(cornerSize);
        }
    }
}
