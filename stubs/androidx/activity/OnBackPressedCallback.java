// Stand-in for androidx.activity (not served here): a back-press handler that can be enabled or disabled.
package androidx.activity;

/** Back-press handler registered with an {@link OnBackPressedDispatcher}. */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) { this.enabled = enabled; }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() { return enabled; }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    public final void remove() { if (dispatcher != null) dispatcher.callbacks.remove(this); dispatcher = null; }
}
