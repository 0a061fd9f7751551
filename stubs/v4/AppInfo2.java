// Stand-in for library-held app state (not served here): the app's package name and version.
package v4;

/** The app's package name and version, filled by AppInfoHolder.init. */
public final class AppInfo2 {
    public String packageName = "";
    public String versionName = "";
    public long versionCode;
}
