package app.dispatch2;

import app.scanner.CallbackDispatcher;

/** Watches the default display for a frame-release timer: register() reports the display now, unregister() stops. */
public interface DisplayHelper {
    void register(CallbackDispatcher listener);

    void unregister();
}
