package app.message;

import com.lorvevan.wukongim.entity.WKMsg;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds chat messages handed in for processing and passes them on to registered listeners. */
public class ChatStore {
    /** Receives messages as they are processed. */
    public interface Listener {
        void onMessages(List<WKMsg> messages);
    }

    public static final ChatStore instance = new ChatStore();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<WKMsg> messages = new ArrayList<>();

    public void addListener(Listener l) { listeners.add(l); }

    public void removeListener(Listener l) { listeners.remove(l); }

    /** Records the messages and notifies every listener. */
    public void processMessages(List<WKMsg> list) {
        if (list == null || list.isEmpty()) return;
        synchronized (messages) { messages.addAll(list); }
        for (Listener l : listeners) l.onMessages(list);
    }
}
