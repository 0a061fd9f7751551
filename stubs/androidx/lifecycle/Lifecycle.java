// Stand-in for androidx.lifecycle (not served here): current lifecycle state of an activity or fragment.
package androidx.lifecycle;

/** Lifecycle state holder of an activity or fragment. */
public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    private State state = State.INITIALIZED;

    public State getCurrentState() { return state; }

    public void setCurrentState(State state) { this.state = state; }
}
