package app.events;

/** A one-argument callback returning a result. */
public interface Callback2 {
    Object invoke(Object arg);
}
