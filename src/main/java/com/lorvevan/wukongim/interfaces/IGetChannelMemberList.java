package com.lorvevan.wukongim.interfaces;

/** App hook that loads a page of members (optionally filtered by keyword) from the server. */
public interface IGetChannelMemberList {
    void request(String channelId, byte channelType, String keyword, int page, int limit, IChannelMemberListResult listener);
}
