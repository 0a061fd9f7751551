package com.lorvevan.wukongim.entity;

import java.util.List;
import java.util.Map;

/** One page of a channel's messages pulled from the server. */
public class WKSyncChannelMsg {
    public long start_message_seq;
    public long end_message_seq;
    public int more;
    public List<Map<String, Object>> messages;
}
