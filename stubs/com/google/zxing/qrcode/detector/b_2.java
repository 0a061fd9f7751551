// Stand-in for ZXing (not served here): search for a QR alignment pattern in an image region.
package com.google.zxing.qrcode.detector;

import java.util.ArrayList;

/** Finds 1:1:1 black/white/black alignment patterns inside a search window of the image. */
public class b_2 {
    public final kc.b_2 a;
    public final ArrayList<a_2> b = new ArrayList<>();
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    private final float moduleSize;

    public b_2(kc.b_2 image, int startX, int startY, int width, int height, float moduleSize) {
        this.a = image;
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.moduleSize = moduleSize;
    }

    /** Whether the three run lengths are close enough to the module size. */
    public boolean a(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) return false;
        }
        return true;
    }

    /** Checks a candidate vertically; returns a pattern seen twice, else remembers it and returns null. */
    public a_2 b(int i, int j, int[] stateCount) {
        int total = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = (j - stateCount[2]) - stateCount[1] / 2.0f;
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], total);
        if (Float.isNaN(centerI)) return null;
        float size = total / 3.0f;
        for (a_2 center : b) {
            if (center.a(size, centerI, centerJ)) return center.combine(centerI, centerJ, size);
        }
        b.add(new a_2(centerJ, centerI, size));
        return null;
    }

    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalTotal) {
        int maxI = a.d;
        int[] s = new int[3];
        int i = startI;
        while (i >= 0 && a.c(centerJ, i) && s[1] <= maxCount) { s[1]++; i--; }
        if (i < 0 || s[1] > maxCount) return Float.NaN;
        while (i >= 0 && !a.c(centerJ, i) && s[0] <= maxCount) { s[0]++; i--; }
        if (s[0] > maxCount) return Float.NaN;
        i = startI + 1;
        while (i < maxI && a.c(centerJ, i) && s[1] <= maxCount) { s[1]++; i++; }
        if (i == maxI || s[1] > maxCount) return Float.NaN;
        while (i < maxI && !a.c(centerJ, i) && s[2] <= maxCount) { s[2]++; i++; }
        if (s[2] > maxCount) return Float.NaN;
        int total = s[0] + s[1] + s[2];
        if (5 * Math.abs(total - originalTotal) >= 2 * originalTotal) return Float.NaN;
        return a(s) ? (i - s[2]) - s[1] / 2.0f : Float.NaN;
    }
}
