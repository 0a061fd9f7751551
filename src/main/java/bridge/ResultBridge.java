package bridge;

import app.net.json.ResponseListener;

/** Request listener forwarding (status, message) to a result callback; kind names the request. */
public final class ResultBridge implements ResponseListener {
    public final Object callback;
    public final int kind;

    public ResultBridge(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        new account.CallbackAdapter(callback, kind).onSuccess(o);
    }

    @Override
    public void onError2(int code, String msg) {
        account.CallbackAdapter.deliver(callback, code, msg);
    }
}
