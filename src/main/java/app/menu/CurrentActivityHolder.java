package app.menu;

/** The screen most recently resumed. */
public final class CurrentActivityHolder {
    public static final CurrentActivityHolder instance = new CurrentActivityHolder();

    public Object activity;
}
