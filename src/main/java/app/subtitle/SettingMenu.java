package app.subtitle;

/** An entry of the settings list: icon, text and its click handler (an ItemFactory told of the click). */
public class SettingMenu extends MenuItem {
    public SettingMenu(int icon, String text, Object listener) {
        super(icon, text, (ItemFactory) listener);
    }
}
