package com.chat.uikit.robot.entity;

import java.util.List;
import java.util.Map;

/** Answer of an inline robot query: the results and the offset of the next page. */
public class WKRobotInlineQueryResult {
    public String inline_query_sid;
    public String type;
    public String next_offset;
    public List<Map<String, Object>> results;
}
