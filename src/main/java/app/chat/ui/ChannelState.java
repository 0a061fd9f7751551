package app.chat.ui;

import com.chat.base.entity.UserLimit;

/** Per-chat state: the current user's upload limits in this channel (null when unknown). */
public class ChannelState {
    public UserLimit userLimit;
}
