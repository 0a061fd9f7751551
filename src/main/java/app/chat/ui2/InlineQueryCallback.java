package app.chat.ui2;

import com.chat.uikit.robot.entity.WKRobotInlineQueryResult;

/** Receives a robot inline-query result, null on failure. */
public interface InlineQueryCallback {
    void onQueryResult(WKRobotInlineQueryResult result);
}
