package app.task;

/** Told on the main thread once its task has run. */
public interface TaskCallback {
    void onTaskDone();
}
