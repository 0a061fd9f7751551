package com.lorvevan.wukongim.entity;

/** Live state of a channel: whether a call is running in it. */
public class WKChannelState {
    public String channel_id;
    public byte channel_type;
    public int calling;
}
