/*
 * Stores the chosen album ID in AppConfig only when the change is a selection and the ID is
 * positive; deselecting, or an ID of zero or less, changes nothing.
 */
package app.mediapicker;

import com.chat.base.config.AppConfig;
import com.chat.base.msg.mediamixed.ActMediaMixed;

import app.listener.SelectionListener;

public final class MediaSelectionListener implements SelectionListener {
    @Override
    public final void onSelectionChanged(int ids_album, boolean selected) {
        int resultCanceled = ActMediaMixed.RESULT_CANCELED;
        if (selected && ids_album > 0) {
            AppConfig.setAlbumId(ids_album);
        }
    }
}
