package app.subtitle;

/** A message long-press menu entry: icon, text and the callback run when chosen. */
public class MenuItemWithCallback {
    public int icon;
    public String text;
    public Object callback;
}
