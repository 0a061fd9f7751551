/*
 * Builds shared instances when the class is initialized: a ChatItemBuilder, and a
 * ContactsCmdHandler with its own dispatcher and with the syncing and pendingSync flags both
 * cleared.
 */
package app.callback3;

import app.dispatch4.TaskDispatcher;

public abstract class SyncStateHolder {
    public static final ContactsCmdHandler syncState;
    public static final ChatItemBuilder instance = new ChatItemBuilder();

    static {
        ContactsCmdHandler contactsCmdHandler = new ContactsCmdHandler();
        contactsCmdHandler.dispatcher = new TaskDispatcher(contactsCmdHandler, 14);
        contactsCmdHandler.syncing = false;
        contactsCmdHandler.pendingSync = false;
        syncState = contactsCmdHandler;
    }
}
