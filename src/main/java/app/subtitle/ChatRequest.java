package app.subtitle;

import android.content.Context;

/** What is needed to open a chat: context, channel, message seq to show, and a new-task flag. */
public class ChatRequest {
    public Context context;
    public String channelId;
    public byte channelType;
    public long aroundMsgSeq;
    public boolean newTask;

    public ChatRequest(Context context, String channelId, byte channelType, long aroundMsgSeq, boolean newTask) {
        this.context = context;
        this.channelId = channelId;
        this.channelType = channelType;
        this.aroundMsgSeq = aroundMsgSeq;
        this.newTask = newTask;
    }
}
