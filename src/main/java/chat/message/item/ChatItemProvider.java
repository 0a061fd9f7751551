package chat.message.item;

/** A chat row provider bound to its adapter; b() gives that adapter. */
public abstract class ChatItemProvider {
    public Object adapter;

    public Object b() {
        return adapter;
    }
}
