// Stand-in for androidx.work (not served here): WorkManager's configuration.
package androidx.work;

/** The default configuration. */
public class Configuration {
    public static class Builder {
        public Configuration build() { return new Configuration(); }
    }
}
