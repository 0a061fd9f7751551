/*
 * Mutable record of one download's URL, etag, location, progress, timestamps and channel name.
 */
package app.download;

public final class DownloadInfo {
    public String url;
    public String etag;
    public String dirPath;
    public String fileName;
    public String downloadedBytes;
    public long totalBytes;
    public long lastModifiedAt;
    public String channelName;
}
