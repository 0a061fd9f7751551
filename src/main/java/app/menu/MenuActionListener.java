package app.menu;

/** Receives a chosen menu action with its argument. */
public interface MenuActionListener {
    void onAction(String action, String value);
}
