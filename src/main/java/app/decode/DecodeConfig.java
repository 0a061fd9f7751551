/*
 * Carries barcode decoding settings (a hint map, a multi-decode switch and an area-rect ratio);
 * toString prints these three fields and fixed literals for every other option it names, so those
 * printed values never vary.
 */
package app.decode;

import java.util.EnumMap;

public final class DecodeConfig {
    public EnumMap hints;
    public boolean multiDecode;
    public float areaRectRatio;

    @Override
    public final String toString() {
        return "DecodeConfig{hints=" + hints
                + ", isMultiDecode=" + multiDecode
                + ", isSupportLuminanceInvert=false"
                + ", isSupportLuminanceInvertMultiDecode=false"
                + ", isSupportVerticalCode=false"
                + ", isSupportVerticalCodeMultiDecode=false"
                + ", analyzeAreaRect=null"
                + ", isFullAreaScan=false"
                + ", areaRectRatio=" + areaRectRatio
                + ", areaRectVerticalOffset=0"
                + ", areaRectHorizontalOffset=0}";
    }
}
