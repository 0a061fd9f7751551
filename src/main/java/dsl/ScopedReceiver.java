package dsl;

/** Receives a value within a scope. */
public interface ScopedReceiver {
    void accept(Object o, Scope scope);
}
