package msgitem;

import android.widget.PopupWindow;

/** Draws a message row; popupWindow is the row's open menu, if any. */
public class MsgProvider extends com.chad.library.adapter.base.provider.a_2<Object> {
    public PopupWindow popupWindow;
}
