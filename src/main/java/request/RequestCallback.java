package request;

import app.net.json.ResponseListener;

/** Outcome of a server request: the parsed result or a failure code and message. */
public interface RequestCallback extends ResponseListener {
    void onSuccess(Object result);

    void onFail(int code, String message);

    /** A response-level error is a failure like any other. */
    @Override
    default void onError2(int code, String msg) {
        onFail(code, msg);
    }
}
