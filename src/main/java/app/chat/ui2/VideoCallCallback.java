package app.chat.ui2;

import com.chat.uikit.chat.ChatActivity;

/** Camera and microphone granted for the chat's video-call button (ChatClickListener kind 7): places the video call. */
public final class VideoCallCallback implements Runnable {
    public final ChatActivity activity;

    public VideoCallCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCall("video");
    }
}
