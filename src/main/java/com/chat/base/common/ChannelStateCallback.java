package com.chat.base.common;

import com.chat.base.entity.WKChannelState;

/** Receives a channel's live state (null when it could not be loaded). */
public interface ChannelStateCallback {
    void onChannelState(WKChannelState state);
}
