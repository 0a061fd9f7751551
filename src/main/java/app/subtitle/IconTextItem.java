package app.subtitle;

/** A function-panel entry with an icon resource and a label. */
public class IconTextItem {
    public int icon;
    public String text;

    public IconTextItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
