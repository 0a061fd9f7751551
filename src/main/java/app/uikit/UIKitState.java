package app.uikit;

import com.chat.base.entity.UserLimit;

/** State shared by the chat UI kit: the user's upload limits and a pending choose-chat callback. */
public class UIKitState {
    public UserLimit userLimit;
    public ChooseChatRequest chooseChatCallback;

    /** A pending choose-chat request; delegate receives the chosen chats. */
    public static class ChooseChatRequest {
        public Object delegate;

        public ChooseChatRequest(Object delegate) { this.delegate = delegate; }
    }
}
