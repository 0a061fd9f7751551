package handlers;

import android.widget.Toast;
import app.net.json.ResponseListener;
import app.scanner.ScanModel;

/** Request listener of a scanned code lookup: failures are shown to the user. */
public final class ScanRequestCallback implements ResponseListener {
    public final int kind;
    public final ScanModel model;
    public final Object activity;

    public ScanRequestCallback(int kind, ScanModel model, Object activity) {
        this.kind = kind;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) toast("Unrecognized code");
    }

    @Override
    public void onError2(int code, String msg) {
        toast(msg);
    }

    private void toast(String msg) {
        if (msg != null && activity instanceof android.content.Context) Toast.makeText((android.content.Context) activity, msg, Toast.LENGTH_SHORT).show();
    }
}
