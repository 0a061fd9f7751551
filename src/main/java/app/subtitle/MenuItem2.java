package app.subtitle;

/**
 * A registered menu entry: its text and the action (usually a MenuAction) run when chosen; the
 * same entry as app.loginmenu.MenuItem, which the login screens read from the same endpoints.
 */
public class MenuItem2 extends app.loginmenu.MenuItem {
    public MenuItem2() { super(null, null); }

    public MenuItem2(String text, Object action) { super(text, action); }
}
