/*
 * Shows the saved_album success toast on the QR activity whenever a save result arrives, without
 * using the code string passed in.
 */
package app.dispatch;

import app.subtitle.SaveResultListener;
import com.chat.uikit.R;
import com.chat.uikit.user.UserQrActivity;

public final class QrSaveResultListener implements SaveResultListener {
    public final UserQrActivity activity;

    public QrSaveResultListener(UserQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String code) {
        this.activity.showSuccessToast(R.string.saved_album);
    }
}
