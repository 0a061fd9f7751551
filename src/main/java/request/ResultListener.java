/*
 * Turns both outcomes of a ResponseListener into a single (code, message) call on the
 * ResultCallback, so the callback tells success from failure by the code alone.
 */
package request;

import com.chat.base.net.entity.CommonResponse;

import app.net.json.ResponseListener;
import app.net.json.ResultCallback;

/** Request listener that reports the response's (status, msg), or the error, to a ResultCallback. */
public class ResultListener implements ResponseListener {
    public final ResultCallback callback;
    public final int kind;

    public ResultListener(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        // A success object that is not a CommonResponse, null included, is reported as code 200
        // with an empty message.
        if (o instanceof CommonResponse) callback.onResult(((CommonResponse) o).status, ((CommonResponse) o).msg);
        else callback.onResult(200, "");
    }

    @Override
    public void onError2(int code, String msg) {
        // The error's code and message are passed on unchanged.
        callback.onResult(code, msg);
    }
}
