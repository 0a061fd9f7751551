package com.lorvevan.wukongim.interfaces;

import java.util.List;

/** Receives every conversation of the local store as WKUIConversationMsg items. */
public interface IAllConversations {
    void onResult(List conversations);
}
