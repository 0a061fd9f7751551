package downloadconfig;

/** Shared download timeouts in ms (0 = not set yet). */
public final class DownloadSettings {
    public static final DownloadSettings instance = new DownloadSettings();

    public int readTimeout;
    public int connectTimeout;
}
