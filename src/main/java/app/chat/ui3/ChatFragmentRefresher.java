package app.chat.ui3;

import com.chat.uikit.fragment.ChatFragment;

/** Runs after the conversation list was synced from the server: reloads the fragment's rows from the SDK. */
public final class ChatFragmentRefresher implements Runnable {
    public final ChatFragment fragment;

    public ChatFragmentRefresher(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) ChatFragment.loadConversations(fragment);
    }
}
