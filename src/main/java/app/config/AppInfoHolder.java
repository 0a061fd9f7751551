package app.config;

/** App-wide runtime flags; checkEnabled is cleared while the camera picker is offered. */
public final class AppInfoHolder {
    public static final AppInfoHolder INSTANCE = new AppInfoHolder();
    public boolean checkEnabled = true;
}
