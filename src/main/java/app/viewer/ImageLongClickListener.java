/*
 * Long-click handler for one page of an image viewer popup; it forwards the page index and that
 * page's list item to the custom popup's long-press hook.
 */
package app.viewer;

import android.view.View;

import com.chat.base.views.CustomImageViewerPopup;
import com.google.android.exoplayer2.v_2;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.util.ArrayList;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ImageViewerPopupView popupView;
    public final int position;

    public ImageLongClickListener(ImageViewerPopupView popupView, int position) {
        this.popupView = popupView;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        v_2 longPressHolder = this.popupView.d0;
        // The hook runs only when field c of the popup's d0 holder is not 1. Either way false is
        // returned, leaving the long click unconsumed, and a position past the list end throws.
        if (longPressHolder.c != 1) {
            ArrayList list = (ArrayList) longPressHolder.e;
            int index = this.position;
            Object item = list.get(index);
            ((CustomImageViewerPopup) longPressHolder.d).onImageLongPress(index, item);
            return false;
        }
        return false;
    }
}
