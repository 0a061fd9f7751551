package callkit;

/** Holds the process-wide call kit manager. */
public final class CallKitManagerHolder {
    public static final CallKitManager instance = new CallKitManager();

    private CallKitManagerHolder() {}
}
