package app.subtitle;

/** A registered menu entry: its text and the action (usually a MenuAction) run when chosen. */
public class MenuItem2 {
    public String text;
    public Object action;

    public MenuItem2() {}

    public MenuItem2(String text, Object action) { this.text = text; this.action = action; }
}
