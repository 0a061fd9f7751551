// Stand-in for XPopup (not served here): ImageViewerPopupView, the full-screen image viewer.
package com.lxj.xpopup.core;

import android.content.Context;

/** Image viewer popup; d0 holds its long-press state (c = 1 when long presses are off, e = the images, d = the listener). */
public class ImageViewerPopupView extends BasePopupView {
    public com.google.android.exoplayer2.v_2 d0;

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
