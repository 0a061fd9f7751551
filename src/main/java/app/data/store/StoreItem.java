package app.data.store;

/** One stored download: its source, target file and progress. */
public class StoreItem {
    public int id;
    public String url;
    public String etag;
    public String dirPath;
    public String fileName;
    public long totalBytes;
    public long downloadedBytes;
    public long lastModifiedAt;
}
