package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/** Receives a channel once its info is known. */
public interface IChannelInfoListener {
    void onResult(WKChannel channel);
}
