/*
 * A mutable holder for one download's source url, target directory and file name, priority,
 * timeouts and user agent.
 */
package downloadrequest;

import com.downloader.Priority;

/** A file download request. */
public class DownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
}
