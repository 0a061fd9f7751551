package listener;

/** Receives an event value and may return a result. */
public interface EventCallback {
    default Object invoke(Object value) {
        return null;
    }
}
