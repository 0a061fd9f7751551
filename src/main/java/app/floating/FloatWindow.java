package app.floating;

import android.content.Context;
import floatwindow.BaseFloatWindow;

/** The floating web window; can be faded out and back in without being removed. */
public class FloatWindow extends BaseFloatWindow {
    /** Window opacity applied when shown. */
    public float alpha = 1f;
    /** Helper told about the window (set by whoever creates it). */
    public app.viewer.CompatHelper callback;

    public FloatWindow(Context context) {
        super(context);
    }

    /** Shows the floating web view (the helper's) in the window. */
    @Override
    public void show() {
        params.alpha = alpha;
        android.view.View page = (android.view.View) holder.FloatWindowHolder.helper.webView;
        if (page != null && page.getParent() == null) {
            root.addView(page, new android.widget.FrameLayout.LayoutParams(
                    pageContext.getResources().getDisplayMetrics().widthPixels / 2,
                    pageContext.getResources().getDisplayMetrics().heightPixels / 3));
        }
        super.show();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        params.alpha = alpha;
        if (isShowing()) windowManager.updateViewLayout(root, params);
    }
}
