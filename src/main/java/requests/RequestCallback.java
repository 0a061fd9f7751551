package requests;

import android.util.Log;

import app.net.json.ResponseListener;

/** Fire-and-forget request listener: logs a failed request (kind tags the caller). */
public class RequestCallback implements ResponseListener {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onError2(int code, String msg) {
        Log.w("RequestCallback", "request " + kind + " failed: " + code + " " + msg);
    }
}
