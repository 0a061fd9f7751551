package call;

import callkit.CallManager;
import callkit.CallManagerHolder;

/** Holds the current call session. */
public final class CallSessionHolder {
    public static final CallManager instance = CallManagerHolder.instance;

    private CallSessionHolder() {}
}
