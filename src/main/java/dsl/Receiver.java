package dsl;

/** Receives a value. */
public interface Receiver {
    void invoke(Object o);
}
