/*
 * Response listener for a request started from a screen: either way it dismisses a
 * WKBaseActivity's loading popup; on success an activity target ends with RESULT_OK, and on error
 * a non-empty message shows as a short toast.
 */
package app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;
import app.net.json.ResponseListener;
import com.chat.base.base.WKBaseActivity;

/** Result of a send request made from an activity: closes its loading popup, finishes on success. */
public class ActionCallback implements ResponseListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private void hideLoading() {
        // Targets that are not a WKBaseActivity, or have no popup, skip the dismissal, so this
        // works for any target.
        if (target instanceof WKBaseActivity && ((WKBaseActivity<?>) target).loadingPopup != null) {
            ((WKBaseActivity<?>) target).loadingPopup.dismiss();
        }
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        if (target instanceof Activity) {
            ((Activity) target).setResult(Activity.RESULT_OK);
            ((Activity) target).finish();
        }
    }

    @Override
    public void onError2(int code, String msg) {
        hideLoading();
        if (target instanceof Activity && !TextUtils.isEmpty(msg)) {
            Toast.makeText((Activity) target, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
