package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKSyncChannelMsg;

/** Receives one page of synced channel messages (null on failure). */
public interface ISyncChannelMsgBack {
    void onBack(WKSyncChannelMsg msg);
}
