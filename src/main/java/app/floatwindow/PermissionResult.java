package app.floatwindow;

/** Outcome of a runtime permission request: whether everything asked for was granted. */
public class PermissionResult {
    public boolean granted;
}
