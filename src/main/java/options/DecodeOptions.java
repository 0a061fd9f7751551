package options;

import android.graphics.Bitmap;

/** Options for decoding images: preferred bitmap config and whether to allow hardware bitmaps. */
public class DecodeOptions {
    public Bitmap.Config preferredConfig = Bitmap.Config.ARGB_8888;
    public boolean allowHardwareConfig = true;
}
