// Stand-in for ZXing (not served here): a QR finder pattern centre.
package com.google.zxing.qrcode.detector;

/** Finder pattern centre with its estimated module size. */
public class c_2 extends com.google.zxing.i_2 {
    public final float c;

    public c_2(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.c = estimatedModuleSize;
    }
}
