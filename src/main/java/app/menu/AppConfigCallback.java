package app.menu;

/** A choice made in a confirm dialog: 1 confirms, anything else cancels. */
public interface AppConfigCallback {
    void onClick(int type);
}
