package com.chat.base.msg;

/** Message list adapter of a chat screen (rows drawn through the registered providers, see ChatAdapterBase); conversationContext is the screen that owns it. */
public class ChatAdapter extends adapter.ChatAdapterBase {
    /** What changed in a row being refreshed. */
    public enum RefreshType {
        background, reaction, status, data
    }

    public final Object conversationContext;
    /** Whether the last row is a footer (typing indicator) rather than a message. */
    public boolean footer;
    /** Extra data new rows carry (set by the screen). */
    public Object itemExtra;

    public ChatAdapter(Object conversationContext, int layoutResId) {
        super(layoutResId);
        this.conversationContext = conversationContext;
    }

    public boolean hasFooter() {
        return footer;
    }

    public Object getItemExtra() {
        return itemExtra;
    }

    /** Appends a row (before the footer, if there is one). */
    @SuppressWarnings("unchecked")
    public void c(Object item) {
        int index = footer && !b.isEmpty() ? b.size() - 1 : b.size();
        b.add(index, item);
        notifyItemInserted(index);
    }

    /** Redraws one row after a change of the given kind. */
    public void refreshAt(int index, RefreshType type) {
        if (index >= 0 && index < getItemCount()) notifyItemChanged(index);
    }
}
