// Stand-in for androidx.lifecycle (not served here): a lifecycle moved by the events handed to it.
package androidx.lifecycle;

/** e(event) moves the state to the one the event leads to. */
public class LifecycleRegistry extends Lifecycle {
    public void e(Event event) { setCurrentState(event.target); }
}
