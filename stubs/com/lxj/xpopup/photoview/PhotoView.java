// Stand-in for XPopup (not served here): PhotoView, an image view that can be zoomed.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

/** Image view with a zoom switch. */
public class PhotoView extends ImageView {
    private boolean zoomable = true;

    public PhotoView(Context context) {
        super(context);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public boolean isZoomable() {
        return zoomable;
    }
}
