package bitmap;

import android.content.Context;
import android.graphics.Bitmap;

/** Transforms a bitmap in place; returns whether it did. */
public interface BitmapProcessor {
    default boolean transform(Context context, Bitmap bitmap, float scale) {
        return false;
    }

    /** Called when resource has been replaced by bitmap. */
    default void onBitmapReplaced(Bitmap resource, Bitmap bitmap) {}

    /** Frees what the processor holds. */
    default void release() {}
}
