package app.subtitle;

/** A settings-style menu entry: icon, text and the factory told when it is clicked. */
public class MenuItem {
    public int icon;
    public String text;
    public ItemFactory listener;
    public boolean hasNewVersion;

    public MenuItem(int icon, String text, ItemFactory listener) {
        this.icon = icon;
        this.text = text;
        this.listener = listener;
    }

    /** Tells the listener that this entry was clicked. */
    public void click() {
        if (listener != null) listener.onMenuItemClick(this);
    }
}
