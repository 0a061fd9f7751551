package dispatch;

import app.net.json.ResponseListener;
import com.chat.base.net.entity.CommonResponse;

/** Request listener passing the response's status and message (or the failure) to a result callback. */
public final class CallbackDispatcher implements ResponseListener {
    public final Object callback;
    public final int kind;

    public CallbackDispatcher(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof CommonResponse) account.CallbackAdapter.deliver(callback, ((CommonResponse) o).status, ((CommonResponse) o).msg);
        else account.CallbackAdapter.deliver(callback, 200, null);
    }

    @Override
    public void onError2(int code, String msg) {
        account.CallbackAdapter.deliver(callback, code, msg);
    }
}
