/*
 * A PopupWindow subclass that passes both constructor forms, by context or by content view and
 * size, to the platform class.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/** The app's base popup window. */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
