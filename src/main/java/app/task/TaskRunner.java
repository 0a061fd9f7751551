package app.task;

import app.callback.ChatFragmentRefresher;
import app.ui.UiCallback;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work in the background and tells the callback on the main thread afterwards. */
public class TaskRunner {
    public static final TaskRunner instance = new TaskRunner();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void run(Task task, TaskCallback callback) {
        executor.execute(new ChatFragmentRefresher(this, 16, task, callback));
    }

    public void run(Runnable work, UiCallback callback) {
        executor.execute(new ChatFragmentRefresher(this, 17, work, callback));
    }

    /** Runs work on a new thread of this name. */
    public void execute(Runnable work, String name) {
        new Thread(work, name).start();
    }
}
