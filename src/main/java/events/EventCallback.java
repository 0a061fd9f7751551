package events;

import java.io.Serializable;

/** Receives event results: a value, or a code with data. */
public interface EventCallback {
    default void onResult(Object value) {}

    default void c(int code, Serializable data) {}
}
