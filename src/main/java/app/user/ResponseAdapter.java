/*
 * Turns a profile update's network result into a single code-and-message call on a
 * MuteSettingCallback, on both success and error.
 */
package app.user;

import app.dispatch.MuteSettingCallback;
import app.net.json.ResponseListener;
import com.chat.base.net.entity.CommonResponse;

/** Reports a profile update's response to a MuteSettingCallback as code and message. */
public class ResponseAdapter implements ResponseListener {
    public final MuteSettingCallback callback;
    public final int kind;

    public ResponseAdapter(MuteSettingCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse r = o instanceof CommonResponse ? (CommonResponse) o : null;
        // Status 0 counts as 200: a CommonResponse with status 0 and msg "ok" gives (200, "ok"), a
        // non-CommonResponse gives (200, ""), and status 400 gives (400, msg).
        callback.onResult(r == null || r.status == 0 ? 200 : r.status, r == null ? "" : r.msg);
    }

    @Override
    public void onError2(int code, String msg) { callback.onResult(code, msg); }
}
