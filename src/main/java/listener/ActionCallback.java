package listener;

/** Marker for callbacks that handle menu actions. */
public interface ActionCallback {
}
