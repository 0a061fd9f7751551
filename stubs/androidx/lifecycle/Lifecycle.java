// Stand-in for androidx.lifecycle (not served here): current lifecycle state of an activity or fragment.
package androidx.lifecycle;

/** Lifecycle state holder of an activity or fragment. */
public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    /** A lifecycle event and the state it leads to. */
    public enum Event {
        ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED),
        ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED);

        public final State target;

        Event(State target) { this.target = target; }
    }

    private State state = State.INITIALIZED;

    public State getCurrentState() { return state; }

    public void setCurrentState(State state) { this.state = state; }
}
