package app.media;

/** A piece of work that is handed to a runnable and performed later. */
public interface DeferredTask {
    void perform();
}
