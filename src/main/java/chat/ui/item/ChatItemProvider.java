package chat.ui.item;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.entity.WKMsg;

/** Base of chat row providers: inflates the content view of one message type and binds the row. */
public abstract class ChatItemProvider {
    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getItemViewType();

    /** The content view: a plain text view, unless the type draws its own. */
    public View createContentView(LinearLayout parent, WKChatIteMsgFromType fromType) {
        return new TextView(parent.getContext());
    }

    /** Shows the message's display text in the plain text content view. */
    protected static void showDisplayText(View view, ChatMessageItem item) {
        ((TextView) view).setText(item.wkMsg.baseContentMsgModel == null ? "" : item.wkMsg.baseContentMsgModel.getDisplayContent());
    }

    /** Binds the whole row: the content (a plain text view in its side's text colour), then the time. */
    public void bindItemView(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        if (view instanceof TextView) ((TextView) view).setTextColor(textColor(view.getContext(), fromType));
        bindContent(position, view, item, fromType);
        bindTimeView(view, fromType, item);
    }

    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {}

    /** Aligns a message's content layout: to the end for sent messages, to the start otherwise. */
    public static void bindContentLayout(View contentLayout, ChatMessageItem item) {
        boolean sent = getFromType(item.wkMsg) == WKChatIteMsgFromType.SEND;
        if (contentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            lp.gravity = sent ? android.view.Gravity.END : android.view.Gravity.START;
            contentLayout.setLayoutParams(lp);
        }
    }

    /** Shows the message time (HH:mm) in the row's "msgTimeTv" view. */
    public void bindTimeView(View view, WKChatIteMsgFromType fromType, ChatMessageItem item) {
        int id = view.getResources().getIdentifier("msgTimeTv", "id", view.getContext().getPackageName());
        View tv = id == 0 ? null : view.findViewById(id);
        if (tv instanceof TextView && item.wkMsg != null) {
            ((TextView) tv).setText(DateFormat.format("HH:mm", item.wkMsg.timestamp * 1000L));
        }
    }

    /** Messages of the logged-in user are SEND, all others RECEIVED. */
    public static WKChatIteMsgFromType getFromType(WKMsg msg) {
        String uid = AppConfig.getUid();
        return msg != null && uid != null && uid.equals(msg.fromUID) ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
    }

    /** A message's text colour on its side's bubble: send_text_color on one's own, receive_text_color on others'. */
    public static int textColor(Context context, WKChatIteMsgFromType fromType) {
        return context.getColor(fromType == WKChatIteMsgFromType.SEND ? com.chat.uikit.R.color.send_text_color : com.chat.uikit.R.color.receive_text_color);
    }

    /** Bubble content width: 70% of the screen width. */
    public static int getContentWidth(WKChatIteMsgFromType fromType, ChatMessageItem item) {
        return (int) (android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels * 0.7f);
    }
}
