/*
 * Single-method callback that is handed a Bitmap.
 */
package app.viewer;

import android.graphics.Bitmap;

public interface BitmapCallback {
   void onBitmap(Bitmap bitmap);
}
