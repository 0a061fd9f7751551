package actions;

/** An action run with a context-like target; returns a result or null. */
public interface ContextAction {
    default Object invoke(Object target) {
        return null;
    }
}
