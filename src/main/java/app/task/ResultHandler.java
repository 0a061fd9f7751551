package app.task;

/** Completed once with a result value. */
public interface ResultHandler {
    void complete(Object value);
}
