/*
 * Back-press callback with an empty handler, so while enabled it consumes presses before earlier
 * callbacks or the default finish; the constructor sets the starting state.
 */
package app.call.listeners;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    // Swallows back presses
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
    }
}
