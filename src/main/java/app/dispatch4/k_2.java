package app.dispatch4;

/** Callback set of the compat helper: error and completion notices, list reset and a boolean result. */
public interface k_2 {
    /** Reports an error id with its default message. */
    default void o0(int id, String defaultMsg) {}

    /** Reports completion. */
    default void p0() {}

    /** Resets the given list. */
    default void h(Object list) {}

    default void onResult(boolean z) {}
}
