package actions;

/** An action reporting success or failure. */
public interface Action {
    default void onSuccess(Object value) {}

    default void o0(int code, String message) {}
}
