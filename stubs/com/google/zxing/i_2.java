// Stand-in for ZXing (not served here): a point in an image found by a detector.
package com.google.zxing;

/** Result point with public coordinates: a_3 is x, b is y. */
public class i_2 extends com.google.zxing.ResultPoint {
    public final float a_3;
    public final float b;

    public i_2(float x, float y) {
        super(x, y);
        this.a_3 = x;
        this.b = y;
    }
}
