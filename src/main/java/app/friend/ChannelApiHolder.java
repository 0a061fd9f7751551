package app.friend;

import app.chat.ui.TabCallbacks;
import app.scanner.ScanModelHolder;

/** Friend/channel API access point: re-syncs the friend list from the server. */
public final class ChannelApiHolder {
    public static final ChannelApiHolder instance = new ChannelApiHolder();

    private ChannelApiHolder() {}

    /** Incrementally syncs friends from the stored version; cb (may be null) is told when done. */
    public void refreshFriends(TabCallbacks cb) {
        ScanModelHolder.model.syncFriends(cb);
    }
}
