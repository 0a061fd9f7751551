package app.subtitle;

import com.chat.uikit.chat.ChatActivity;

/** A chat toolbar button: SID, icon, selected icon, optional view and its click handler; it can be selected or disabled. */
public class ChatToolbarItem {
    public String sid;
    public int icon;
    public int selectedIcon;
    public Object view;
    public Object listener;
    /** Shown dimmed and not clickable. */
    public boolean disabled;
    /** Shows selectedIcon instead of icon. */
    public boolean selected;

    public ChatToolbarItem(String sid, int icon, int selectedIcon, Object view, Object listener) {
        this.sid = sid;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.view = view;
        this.listener = listener;
    }

    /** Passes a click in the given chat screen to the handler when it handles toolbar clicks. */
    public void onClick(ChatActivity activity) {
        if (listener instanceof FavoriteStickerListener) {
            ((FavoriteStickerListener) listener).onToolbarClick(activity);
        }
    }
}
