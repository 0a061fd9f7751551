package app.worktag;

/** Log tag of the constraint-tracking worker. */
public final class ConstraintTrackingLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private ConstraintTrackingLog() {}
}
