package app.loginmenu;

/** A login-menu entry contributed by an endpoint: its label and the action to run. */
public class MenuItem {
    public String text;
    public Object action;

    public MenuItem(String text, Object action) {
        this.text = text;
        this.action = action;
    }
}
