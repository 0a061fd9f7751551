/*
 * Opens the chat screen for a tapped item. The item is converted to JSON, and its channel is read
 * from a nested "channel" object or from the item itself. Its message sequence is passed so the
 * chat can open around that message.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.f_2;
import com.chat.uikit.chat.ChatActivity;

/** A tapped search result (kind 8): opens the chat at that message. */
public final class ItemClickAction implements Runnable {
    public final Activity activity;
    public final f_2 adapter;
    public final int position;
    public final int kind;

    public ItemClickAction(Activity activity, f_2 adapter, int position, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object item = adapter.b.get(position);
        if (item == null) return;
        JSONObject o = (JSONObject) JSON.toJSON(item);
        Object channel = o.containsKey("channel") ? o.get("channel") : o;
        // When "channel" is present but is not a JSON object, c falls back to the whole item.
        JSONObject c = channel instanceof JSONObject ? (JSONObject) channel : o;
        Intent intent = new Intent(activity, ChatActivity.class);
        // Both camelCase and snake_case keys are accepted, with the camelCase key checked first.
        intent.putExtra("channelId", c.containsKey("channelID") ? c.getString("channelID") : c.getString("channel_id"));
        // A missing key reads as 0 through getIntValue, and the value is then narrowed to a byte.
        intent.putExtra("channelType", (byte) (c.containsKey("channelType") ? c.getIntValue("channelType") : c.getIntValue("channel_type")));
        long seq = o.containsKey("messageSeq") ? o.getLongValue("messageSeq") : o.getLongValue("message_seq");
        // A sequence of 0 or less, including a missing key read as 0, adds no extra, so the chat
        // opens without a target message.
        if (seq > 0) intent.putExtra("aroundMsgSeq", seq);
        activity.startActivity(intent);
    }
}
