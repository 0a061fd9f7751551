package app.callback3;

import android.app.Activity;
import android.content.Intent;
import app.chat.ChatHost;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKMsg;

/** Contact-related actions of the chat: refreshes a message's sender info and opens a member's profile. */
public class ContactsCmdHandler {
    /** Task runner that performs a pending sync; set up by SyncStateHolder. */
    public Object dispatcher;
    public boolean syncing;
    public boolean pendingSync;
    private final java.util.Map<String, Long> versions = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records the latest synced version for a sync type (and optional key). */
    public void updateVersion(int type, long version, String key) {
        versions.put(type + ":" + (key == null ? "" : key), version);
    }

    /** The last recorded version for a sync type (and optional key), 0 when none. */
    public long getVersion(int type, String key) {
        Long v = versions.get(type + ":" + (key == null ? "" : key));
        return v == null ? 0L : v;
    }

    /** Re-reads the sender's member record of a group message so name/avatar changes show. */
    public static void handle(WKMsg msg) {
        if (msg == null || msg.channelType != 2 || msg.fromUID == null) return;
        WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(msg.channelID, msg.channelType, msg.fromUID);
        if (member != null) msg.setMemberOfFrom(member);
    }

    /** Refreshes what a shown message displays of its sender before its row is redrawn. */
    public void updateContent(WKMsg msg) {
        handle(msg);
    }

    /** Opens the profile of uid, in the context of the host's group chat. */
    public static void openMemberInfo(ContactsCmdHandler handler, String uid, String path, ChatHost host) {
        if (uid == null || !(host instanceof Activity)) return;
        Activity activity = (Activity) host;
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("uid", uid);
        if (host instanceof ChatActivity) intent.putExtra("groupNo", ((ChatActivity) host).channelId);
        activity.startActivity(intent);
    }

    /** Opens the chat a request names (the file helper and system team shortcuts). */
    public void startChat(app.subtitle.ChatRequest request) {
        chatnav.ChatLauncher.instance.open(request);
    }
}
