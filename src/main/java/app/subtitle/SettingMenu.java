package app.subtitle;

/** An entry of the settings list: icon, text and its click handler. */
public class SettingMenu {
    public final int icon;
    public final String text;
    public final Object listener;

    public SettingMenu(int icon, String text, Object listener) {
        this.icon = icon;
        this.text = text;
        this.listener = listener;
    }
}
