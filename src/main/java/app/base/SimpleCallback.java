package app.base;

/** A callback with no arguments and no result. */
public interface SimpleCallback {
    void h();
}
