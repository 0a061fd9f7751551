package com.lorvevan.wukongim;

import com.lorvevan.wukongim.manager.CMDManager;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.ChannelMembersManager;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.manager.ConversationManager;
import com.lorvevan.wukongim.manager.MsgManager;
import com.lorvevan.wukongim.manager.ReminderManager;
import com.lorvevan.wukongim.manager.RobotManager;

/** Entry point of the IM SDK: a singleton handing out its managers. */
public final class WKIM {
    private static final WKIM INSTANCE = new WKIM();
    /** Whether revoked messages in groups leave a notice behind (for ordinary members). */
    public boolean isShowGroupNotice = true;

    private WKIM() {
    }

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the SDK in as uid with its IM token: opens that user's local store. A different user than
     * before first closes the running connection.
     */
    public void init(android.content.Context context, String uid, String token) {
        WKIMApplication app = WKIMApplication.getInstance();
        if (app.getUid() != null && !app.getUid().equals(uid)) getConnectionManager().disconnect(true);
        app.init(context, uid, token);
        com.lorvevan.wukongim.db.WKDBHelper.open(app.getContext(), uid);
    }

    public MsgManager getMsgManager() {
        return MsgManager.getInstance();
    }

    public ChannelManager getChannelManager() {
        return ChannelManager.getInstance();
    }

    public ChannelMembersManager getChannelMembersManager() {
        return ChannelMembersManager.getInstance();
    }

    public ConversationManager getConversationManager() {
        return ConversationManager.getInstance();
    }

    public CMDManager getCMDManager() {
        return CMDManager.getInstance();
    }


    public ReminderManager getReminderManager() {
        return ReminderManager.getInstance();
    }

    public ConnectionManager getConnectionManager() {
        return ConnectionManager.getInstance();
    }

    public RobotManager getRobotManager() {
        return RobotManager.getInstance();
    }
}
