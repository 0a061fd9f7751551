/*
 * Holds one process-wide CallbackDispatcher, created when this class first initializes.
 */
package chat.util.shared;

import chat.dispatch.CallbackDispatcher;

public abstract class SharedInstances {
    public static final CallbackDispatcher sharedInstance = new CallbackDispatcher();
}
