// Stand-in for ZXing (not served here): a QR alignment pattern centre.
package com.google.zxing.qrcode.detector;

/** Alignment pattern centre with its estimated module size. */
public class a_2 extends com.google.zxing.i_2 {
    public final float c;

    public a_2(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.c = estimatedModuleSize;
    }

    /** Whether the pattern at (i, j) with this module size is the same one. */
    public boolean a(float moduleSize, float i, float j) {
        if (Math.abs(i - b) <= moduleSize && Math.abs(j - a_3) <= moduleSize) {
            float diff = Math.abs(moduleSize - c);
            return diff <= 1.0f || diff <= c;
        }
        return false;
    }

    /** Average of this pattern and a new sighting. */
    public a_2 combine(float i, float j, float newModuleSize) {
        return new a_2((a_3 + j) / 2.0f, (b + i) / 2.0f, (c + newModuleSize) / 2.0f);
    }
}
