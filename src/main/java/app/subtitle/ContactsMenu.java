package app.subtitle;

/** An entry at the top of the contacts list: SID, icon, text and its click handler. */
public class ContactsMenu {
    public final String sid;
    public final int icon;
    public final String text;
    public final Object listener;

    public ContactsMenu(String sid, int icon, String text, Object listener) {
        this.sid = sid;
        this.icon = icon;
        this.text = text;
        this.listener = listener;
    }
}
