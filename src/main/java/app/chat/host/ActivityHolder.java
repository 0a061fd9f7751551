package app.chat.host;

/** Marks an activity that hosts chat actions (such as ChatActivity). */
public interface ActivityHolder {
}
