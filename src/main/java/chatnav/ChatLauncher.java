/*
 * Starts ChatActivity from the request's own context, passing channelId, channelType and
 * aroundMsgSeq as intent extras; the single shared instance serves every caller.
 */
package chatnav;

import android.content.Intent;
import app.subtitle.ChatRequest;
import com.chat.uikit.chat.ChatActivity;

/** Opens the chat screen for a channel. */
public final class ChatLauncher {
    public static final ChatLauncher instance = new ChatLauncher();

    public void open(ChatRequest request) {
        Intent intent = new Intent(request.context, ChatActivity.class);
        intent.putExtra("channelId", request.channelId);
        intent.putExtra("channelType", request.channelType);
        intent.putExtra("aroundMsgSeq", request.aroundMsgSeq);
        request.context.startActivity(intent);
    }
}
