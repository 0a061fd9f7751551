package com.chat.base.common;

/** Holds the shared CommonModel used to fetch channel details. */
public final class ChannelInfoFetcher {
    public static final CommonModel instance = new CommonModel();

    private ChannelInfoFetcher() {}
}
