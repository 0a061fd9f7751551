package floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dispatch2.DispatchHolder;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.AppConfig;
import floatcallback.FloatWindowCallback;

/**
 * The small find window floating over a screen: its layout is placed at a fraction of the screen
 * from the gravity corner; a click opens the find page (AppConfig's findUrl) in the floating web
 * window's container.
 */
public class FloatWindowBuilder implements View.OnClickListener {
    public final Activity activity;
    public DispatchHolder dispatchHolder;
    public FloatWindowCallback callback;
    private final FrameLayout root;
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public FloatWindowBuilder(Activity activity) {
        this.activity = activity;
        this.root = new FrameLayout(activity);
    }

    public void setLayout(int layoutId) {
        root.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, root, true);
    }

    public void setCallback(FloatWindowCallback callback) {
        this.callback = callback;
    }

    public void setLocation(float xFraction, float yFraction, int gravity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        params.gravity = gravity;
        params.leftMargin = params.rightMargin = (int) (dm.widthPixels * xFraction);
        params.topMargin = params.bottomMargin = (int) (dm.heightPixels * yFraction);
    }

    public View findView(int id) {
        return root.findViewById(id);
    }

    public void show() {
        if (root.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(root, params);
        }
    }

    /** Opens the find page (AppConfig's findUrl) in the floating web window's container. */
    @Override
    public void onClick(View view) {
        holder.FloatWindowHolder.helper.showWindow(activity);
    }
}
