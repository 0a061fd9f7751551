// Stand-in for androidx.activity (not served here): starts a registered activity-result request.
package androidx.activity.result;

/** Launches the request it was registered for. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public void unregister() {}
}
