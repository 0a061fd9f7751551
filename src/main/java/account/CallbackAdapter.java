/*
 * Bridges a request listener to a result callback. A success passes on the response's status and
 * message, or (200, "") when the payload is not a CommonResponse. An error passes its code and
 * message on unchanged. deliver sends the pair to back through the first result interface it
 * implements.
 */
package account;

import app.net.json.ResponseListener;
import com.chat.base.net.entity.CommonResponse;

/** Request listener that turns a response into (status, message) for a result callback. */
public final class CallbackAdapter implements ResponseListener {
    public final Object back;
    public final int kind;

    public CallbackAdapter(Object back, int kind) {
        this.back = back;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof CommonResponse) deliver(back, ((CommonResponse) o).status, ((CommonResponse) o).msg);
        else deliver(back, 200, "");
    }

    @Override
    public void onError2(int code, String msg) {
        deliver(back, code, msg);
    }

    /** Passes (code, msg) to whichever result interface back implements. */
    public static void deliver(Object back, int code, String msg) {
        // Checked in this order, so an object implementing several of these interfaces is told
        // only once, by the first match; a back matching none, or null, gets nothing.
        if (back instanceof app.net.json.ResultCallback) ((app.net.json.ResultCallback) back).onResult(code, msg);
        else if (back instanceof chat.SettingUpdateCallback) ((chat.SettingUpdateCallback) back).onResult(code, msg);
        else if (back instanceof app.callback3.CallbackDispatcher) ((app.callback3.CallbackDispatcher) back).onResult(code, msg);
    }
}
