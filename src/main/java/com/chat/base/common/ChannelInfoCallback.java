package com.chat.base.common;

import com.chat.base.entity.ChannelInfoEntity;

/** Receives the channel details fetched by CommonModel.getChannelInfo. */
public interface ChannelInfoCallback {
    void onChannelInfo(int code, String msg, ChannelInfoEntity info);
}
