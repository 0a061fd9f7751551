package filetask;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tracks file tasks and the screens listening to them. */
public class FileTaskManager {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
