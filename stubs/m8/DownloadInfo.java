// Stand-in for PRDownloader (not served here): one download request and its state.
package m8;

import com.downloader.Priority;

/** Download request: url, target folder and file, listeners; status and bytes in the base. */
public class DownloadInfo extends request.DownloadInfo {
    public int id;
    public String url, rootDir, subFolder, fileName;
    public Priority priority = Priority.MEDIUM;
    public int sequence;
    public Object listener, statusListener, forwardBuilder, reverseBuilder;
}
