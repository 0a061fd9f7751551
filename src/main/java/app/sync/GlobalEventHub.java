package app.sync;

import app.net.json.ResultCallback;
import app.scanner.ScanModelHolder;

/** Entry point for syncing a group's members after a member event. */
public final class GlobalEventHub {
    public static final GlobalEventHub instance = new GlobalEventHub();
    private GlobalEventHub() {}

    /** Syncs the members of groupNo (uid is the member that changed). */
    public void syncGroupMember(String uid, String groupNo, ResultCallback end) {
        ScanModelHolder.model.syncGroupMembers(groupNo, end);
    }
}
