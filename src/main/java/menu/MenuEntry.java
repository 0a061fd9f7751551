package menu;

/** One registered menu entry: a label, an icon and the action to run when chosen. */
public class MenuEntry {
    public String text;
    public int icon;
    public Object action;

    public MenuEntry(String text, int icon, Object action) {
        this.text = text;
        this.icon = icon;
        this.action = action;
    }
}
