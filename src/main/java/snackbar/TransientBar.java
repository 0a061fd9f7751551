package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A bar view shown over a parent for a limited time; shown/hidden through the main handler. */
public class TransientBar {
    /** Main-thread handler: what 0 shows the bar in obj, what 1 hides it (arg1 = dismiss event). */
    public static final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (!(msg.obj instanceof TransientBar)) return false;
        TransientBar bar = (TransientBar) msg.obj;
        if (msg.what == 0) bar.showView();
        else if (msg.what == 1) bar.hideView(msg.arg1);
        else return false;
        return true;
    });

    public final ViewGroup parent;
    public final View view;
    public int lastDismissEvent = -1;

    public TransientBar(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    public void showView() {
        if (view.getParent() == null) parent.addView(view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(int event) {
        lastDismissEvent = event;
        if (view.getParent() != null) parent.removeView(view);
    }
}
