/*
 * Chat list item provider for group invitation messages (view type 21). It shows the content field
 * of the message's JSON payload, and a tap hands the message to a confirm dispatcher.
 */
package itemprovider;

import android.view.View;
import android.widget.TextView;

import com.chat.base.msgitem.WKChatIteMsgFromType;

import org.json.JSONObject;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

/** Draws a group invitation waiting for the owner (type 21, content's "content"); a tap confirms it (TaskDispatcher, confirm_group_invite). */
public class GroupInviteProvider extends ChatItemProvider {
    @Override
    public int getItemViewType() {
        return 21;
    }

    @Override
    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        // Malformed or null content leaves the text empty instead of failing the bind.
        try {
            ((TextView) view).setText(new JSONObject(item.wkMsg.content).optString("content"));
        } catch (org.json.JSONException | NullPointerException e) {
            ((TextView) view).setText("");
        }
        app.dispatch4.TaskDispatcher confirm = new app.dispatch4.TaskDispatcher(new app.group.GroupInviteHolder(item.wkMsg), 0);
        view.setOnClickListener(confirm::onClick);
    }
}
