/*
 * Copies a request's outcome into the NetHolder the delegate currently holds. Success stores the
 * result with code 200; an error stores the server code and message.
 */
package app.net;

import app.net.json.ResponseListener;
import app.ui.MultiDelegate;

/** Passes a request result to the delegate's NetHolder value (kind tells the call site). */
public class RequestCallback implements ResponseListener {
    public final MultiDelegate delegate;
    public final int kind;

    public RequestCallback(MultiDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        // Any other delegate value drops the outcome. An error leaves result as it was, so an
        // earlier success's result stays beside the new error code.
        if (delegate.value instanceof NetHolder) {
            NetHolder h = (NetHolder) delegate.value;
            h.result = o;
            h.code = 200;
        }
    }

    @Override
    public void onError2(int code, String msg) {
        if (delegate.value instanceof NetHolder) {
            NetHolder h = (NetHolder) delegate.value;
            h.code = code;
            h.msg = msg;
        }
    }
}
