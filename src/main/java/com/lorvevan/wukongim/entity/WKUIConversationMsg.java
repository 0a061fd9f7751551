/*
 * Wraps a conversation for display and fetches its last message and channel through WKIM only when
 * first asked, then caches them; the setters replace the cached values.
 */
package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.WKIM;

/** A conversation prepared for display, resolving its last message and channel on demand. */
public class WKUIConversationMsg {
    public String channelID;
    public byte channelType;
    public String clientMsgNo;
    public long lastMsgTimestamp;
    public int unreadCount;
    private WKMsg wkMsg;
    private WKChannel wkChannel;

    public WKMsg getWkMsg() {
        // Without a clientMsgNo there is nothing to look up, and a lookup that finds nothing is
        // tried again on the next call.
        if (wkMsg == null && clientMsgNo != null) {
            wkMsg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo);
        }
        return wkMsg;
    }

    public void setWkMsg(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }

    public WKChannel getWkChannel() {
        if (wkChannel == null) {
            wkChannel = WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
        }
        return wkChannel;
    }

    public void setWkChannel(WKChannel wkChannel) {
        this.wkChannel = wkChannel;
    }
}
