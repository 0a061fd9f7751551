package callkit;

/** Holds the process-wide call kit manager: the same object as the call manager. */
public final class CallKitManagerHolder {
    public static final CallKitManager instance = CallManager.session;

    private CallKitManagerHolder() {}
}
