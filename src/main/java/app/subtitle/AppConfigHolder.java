package app.subtitle;

/** Holds the logged-in user's uid for the app session. */
public class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();
    public String uid;
}
