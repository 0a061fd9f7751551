/*
 * Creates the single shared MixedMessageManager with an empty map when the class is first
 * initialized.
 */
package app.callback3;

import java.util.HashMap;

public abstract class MixedManagerHolder {
    public static final MixedMessageManager manager;

    static {
        MixedMessageManager mixedMessageManager = new MixedMessageManager();
        mixedMessageManager.map = new HashMap<>();
        manager = mixedMessageManager;
    }
}
