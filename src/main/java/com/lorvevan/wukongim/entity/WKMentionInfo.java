package com.lorvevan.wukongim.entity;

import java.util.List;

/** Users mentioned in a message. */
public class WKMentionInfo {
    public List<String> uids;
}
