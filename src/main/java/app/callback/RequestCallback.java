/*
 * Handles the response of a sync request: onSuccess saves the list through the WKIM conversation
 * manager, and onError2 only logs a warning with kind, code and message.
 */
package app.callback;

import android.util.Log;
import app.net.json.ResponseListener;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import java.util.List;

/** Listener of the conversation-extra sync: stores the returned message extras; failures are logged. */
public class RequestCallback implements ResponseListener {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object o) {
        // Saved only when the first element is a WKMsgExtra; null, non-list and empty responses
        // are dropped, and later elements are not checked.
        if (o instanceof List && !((List<?>) o).isEmpty() && ((List<?>) o).get(0) instanceof WKMsgExtra) {
            WKIM.getInstance().getConversationManager().saveSyncMsgExtras((List<WKMsgExtra>) o);
        }
    }

    @Override
    public void onError2(int code, String msg) {
        Log.w("RequestCallback", "request " + kind + " failed: " + code + " " + msg);
    }
}
