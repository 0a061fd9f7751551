/*
 * Adapts ResponseListener to ResultCallback, so both success and error reach the callback as a
 * (code, message) pair.
 */
package newfriend;

import app.net.json.ResponseListener;
import app.net.json.ResultCallback;
import com.chat.base.net.entity.CommonResponse;

/** Turns a request's response into a (code, message) result for a ResultCallback. */
public class RequestListenerBridge implements ResponseListener {
    public final ResultCallback callback;
    public final int kind;

    public RequestListenerBridge(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        // A success body other than CommonResponse has no status of its own, so it is reported as
        // 200 with an empty message.
        if (o instanceof CommonResponse) {
            CommonResponse r = (CommonResponse) o;
            callback.onResult(r.status, r.msg);
        } else {
            callback.onResult(200, "");
        }
    }

    @Override
    public void onError2(int code, String msg) {
        // Neither path checks the callback for null, so it must be non-null.
        callback.onResult(code, msg);
    }
}
