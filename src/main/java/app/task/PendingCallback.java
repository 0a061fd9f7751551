package app.task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A result waiting to be delivered once to its listener; owner keeps the pending entries. */
public class PendingCallback {
    /** Receives the delivered result. */
    public interface Listener {
        void onResult(Object result);
    }

    /** Keeps the callbacks not yet delivered. */
    public static class Owner {
        public final List<PendingCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    public final Owner owner;
    public final Listener listener;
    public final Object result;
    public boolean done;

    public PendingCallback(Owner owner, Listener listener, Object result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
        owner.pendingCallbacks.add(this);
    }
}
