package cmd;

import java.util.ArrayList;
import java.util.List;

/** Command sync state: whether a sync runs and who to tell when it finishes. */
public class CmdManagerHolder {
    public static final CmdManagerHolder manager = new CmdManagerHolder();

    public volatile boolean syncing;
    public final List<Runnable> finishListeners = new ArrayList<>();

    public void startSync() {
        syncing = true;
    }

    /** Marks the sync finished and runs the finish listeners. */
    public void finishSync() {
        syncing = false;
        for (Runnable r : new ArrayList<>(finishListeners)) r.run();
    }
}
