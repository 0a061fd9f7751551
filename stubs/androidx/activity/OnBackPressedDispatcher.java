// Stand-in for androidx.activity (not served here): dispatches back presses to the newest enabled callback.
package androidx.activity;

import java.util.ArrayList;

/** Keeps back-press callbacks and hands a back press to the newest enabled one. */
public class OnBackPressedDispatcher {
    final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) { this.fallback = fallback; }

    public void addCallback(OnBackPressedCallback callback) { callbacks.add(callback); callback.dispatcher = this; }

    /** The owner is ignored here; callers remove callbacks themselves or when the view goes. */
    public void addCallback(Object owner, OnBackPressedCallback callback) { addCallback(callback); }

    public boolean hasEnabledCallbacks() {
        for (OnBackPressedCallback c : callbacks) if (c.isEnabled()) return true;
        return false;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback c = callbacks.get(i);
            if (c.isEnabled()) { c.handleOnBackPressed(); return; }
        }
        if (fallback != null) fallback.run();
    }
}
