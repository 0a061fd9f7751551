package app.floating;

import android.content.Context;
import floatwindow.BaseFloatWindow;

/** The floating web window; can be faded out and back in without being removed. */
public class FloatWindow extends BaseFloatWindow {
    public FloatWindow(Context context) {
        super(context);
    }

    public void setAlpha(float alpha) {
        params.alpha = alpha;
        if (isShowing()) windowManager.updateViewLayout(root, params);
    }
}
