package channel;

/** Holds the model used for person-channel settings and the conversation list. */
public final class ChannelApiHolder {
    public static final friend.FriendModel model = friend.FriendModel.instance;

    private ChannelApiHolder() {}
}
