package group;

import com.chat.base.entity.ChannelInfoEntity;

/** Receives loaded channel info of a group. */
public interface GroupChannelHandler {
    void handleChannelInfo(int code, String msg, ChannelInfoEntity info);
}
