package com.chat.base.msg;

import com.chad.library.adapter.base.f_2;

import java.util.ArrayList;

/** Message list adapter of a chat screen; conversationContext is the screen that owns it. */
public class ChatAdapter extends f_2 {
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
        super(layoutResId, new ArrayList<>());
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
