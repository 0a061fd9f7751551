package app.choose;

import java.util.List;

/** Receives the chats picked on the choose-chat screen. */
public interface ChooseChatCallback {
    void onResult(List<?> list);
}
