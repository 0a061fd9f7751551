// Stand-in for PRDownloader (not served here): one download request and its state.
package m8;

import com.downloader.Priority;
import com.downloader.Status;

/** Download request: url, target folder and file, status and listeners. */
public class DownloadInfo {
    public int id;
    public String url, rootDir, subFolder, fileName;
    public Status status = Status.UNKNOWN;
    public Priority priority = Priority.MEDIUM;
    public int sequence;
    public long downloadedBytes, totalBytes;
    public Object listener, statusListener, forwardBuilder, reverseBuilder;
}
