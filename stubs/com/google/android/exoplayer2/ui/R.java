// Stand-in for ExoPlayer UI (not served here): resource ids of the player UI.
package com.google.android.exoplayer2.ui;

/** Resource ids of the player UI library. */
public final class R {
    private R() {}

    /** String ids. */
    public static final class string {
        public static final int exo_track_selection_auto = 0x7f130101;
    }

    /** View ids. */
    public static final class id {
        public static final int exo_overflow_show = 0x7f0a0101;
        public static final int exo_overflow_hide = 0x7f0a0102;
    }
}
