package app.runner;

import app.task.TaskCallback;
import app.task.TaskRunner;
import app.ui.UiCallback;

/** Tells a TaskRunner's callback that its work is done: kind 6 a TaskCallback, kind 7 a UiCallback. */
public class CallbackRunnable implements Runnable {
    public final int kind;
    public final TaskRunner runner;
    public final Object callback;

    public CallbackRunnable(int kind, TaskRunner runner, Object callback) {
        this.kind = kind;
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback == null) return;
        if (kind == 6) ((TaskCallback) callback).onTaskDone();
        else if (kind == 7) ((UiCallback) callback).onDone();
    }
}
