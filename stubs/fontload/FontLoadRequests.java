// Stand-in for androidx.core (not served here): FontRequestWorker's pending requests.
package fontload;

import java.util.ArrayList;
import java.util.HashMap;

/** Callers waiting for the same font, by request key; guarded by lock. */
public final class FontLoadRequests {
    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList<Object>> pendingReplies = new HashMap<>();

    private FontLoadRequests() {}
}
