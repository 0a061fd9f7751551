package com.lorvevan.wukongim.entity;

import java.util.List;
import java.util.Map;

/** The conversations (and pending commands) pulled from the server by a conversation sync. */
public class WKSyncChat {
    public String uid;
    public long cmd_version;
    public List<Map<String, Object>> conversations;
    public List<Map<String, Object>> cmds;
}
