package callkit;

/** Holds the process-wide call manager. */
public final class CallManagerHolder {
    public static final CallManager instance = CallManager.session;

    private CallManagerHolder() {}
}
