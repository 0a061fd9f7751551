package com.chat.base.common;

import com.chat.base.entity.WKChannelState;

/** Chat screen listener for a channel's live state. */
public interface ChannelStateListener {
    void onChannelState(WKChannelState state);
}
