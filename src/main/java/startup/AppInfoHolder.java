package startup;

/** Holds the single AppInfo. */
public final class AppInfoHolder {
    public static final AppInfo instance = new AppInfo();

    private AppInfoHolder() {
    }
}
