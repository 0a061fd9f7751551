package app.video;

import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f_2;

import app.rx.HelperAdapter;

/** A video's colour information (space, range, transfer, HDR static info), stored in a Bundle. */
public final class ColorFormat implements f_2 {
    public static final String KEY_COLOR_SPACE = Integer.toString(0, 36);
    public static final String KEY_COLOR_RANGE = Integer.toString(1, 36);
    public static final String KEY_COLOR_TRANSFER = Integer.toString(2, 36);
    public static final String KEY_HDR_INFO = Integer.toString(3, 36);

    /** Restores a ColorFormat from a Bundle (HelperAdapter.c). */
    public static final e CREATOR = new HelperAdapter(0);

    public final int colorSpace;
    public final byte[] hdrStaticInfo;
    public final int colorRange;
    public final int colorTransfer;

    public ColorFormat(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
