package msgitem;

import android.widget.PopupWindow;

/** Draws a message row; popupWindow is the row's open menu, if any. */
public class MsgProvider extends com.chad.library.adapter.base.provider.a_2<Object> {
    public PopupWindow popupWindow;

    /** A click on a message row; a provider whose rows react to clicks overrides it. */
    public void onMessageClick(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, entity.ChatMessageItem item) {
    }
}
