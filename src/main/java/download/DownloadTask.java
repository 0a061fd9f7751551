package download;

/** A running file download: id, url and target path. */
public class DownloadTask {
    public int id;
    public String url;
    public String path;
}
