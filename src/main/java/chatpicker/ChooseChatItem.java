package chatpicker;

/** A row of the chat picker: the conversation and its checked/disabled/locked state. */
public class ChooseChatItem {
    public Object conversation;
    public boolean checked;
    public boolean disabled;
    public boolean locked;

    public ChooseChatItem(Object conversation) {
        this.conversation = conversation;
    }
}
