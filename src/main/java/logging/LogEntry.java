package logging;

/** A log record: tag, title, data and app/device facts. */
public class LogEntry {
    public String tag;
    public String title;
    public String data;
    public String versionCode;
    public String appInfo;
    public String source;
    public String netType;
}
