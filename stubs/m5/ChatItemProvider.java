// Stand-in for the chat UI kit's message row provider (obfuscated, not served here): builds and binds one kind of row.
package m5;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKMsg;

/** A provider of one row type: creates its content view and binds a message to it. */
public abstract class ChatItemProvider {
    public Context context;

    public abstract int getItemViewType();

    public abstract View createView(LinearLayout parentLayout, WKChatIteMsgFromType type);

    public abstract void onBindEmpty(View childView, WKChatIteMsgFromType type, ChatMessageItem data);

    public abstract void bindView(int parentPosition, View childView, ChatMessageItem data, WKChatIteMsgFromType type);

    /** Bubble shape from the neighbours: 0 alone, 1 first, 2 middle, 3 last of a run by one sender. */
    public static int getBubbleType(WKMsg previous, WKMsg msg, WKMsg next) {
        boolean joinsPrevious = previous != null && msg != null && same(previous.fromUID, msg.fromUID);
        boolean joinsNext = next != null && msg != null && same(next.fromUID, msg.fromUID);
        if (joinsPrevious && joinsNext) return 2;
        if (joinsNext) return 1;
        if (joinsPrevious) return 3;
        return 0;
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    /** Width the row's content may take: the screen less the avatar column and margins (72 dp). */
    public int getViewWidth(WKChatIteMsgFromType type, ChatMessageItem data) {
        return context.getResources().getDisplayMetrics().widthPixels - Math.round(72 * context.getResources().getDisplayMetrics().density);
    }

    /** Long press on the view opens the row's menu when one is set. */
    public View.OnLongClickListener longClick;

    public void bindItemEvents(View view, ChatMessageItem data) {
        if (longClick != null) view.setOnLongClickListener(longClick);
    }
}
