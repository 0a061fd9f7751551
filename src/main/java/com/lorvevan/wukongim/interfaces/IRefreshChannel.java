package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/** Told when a channel's info changes. */
public interface IRefreshChannel {
    void onRefreshChannel(WKChannel channel, boolean isEnd);
}
