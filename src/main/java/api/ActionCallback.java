package api;

import app.net.json.ResponseListener;

/** Request listener that runs the given task once the request succeeds (kind names the request). */
public final class ActionCallback implements ResponseListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        if (target instanceof Runnable) ((Runnable) target).run();
    }

    @Override
    public void onError2(int code, String msg) {
        android.util.Log.w("ActionCallback", "request " + kind + " failed: " + code + " " + msg);
    }
}
