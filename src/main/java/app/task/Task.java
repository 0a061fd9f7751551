package app.task;

/** A piece of background work. */
public interface Task {
    void run() throws Exception;
}
