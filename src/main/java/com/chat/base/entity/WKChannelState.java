package com.chat.base.entity;

/** Live state of a channel: members online and whether a call is running. */
public class WKChannelState {
    public String channel_id;
    public byte channel_type;
    public int online_count;
    public int calling;
}
