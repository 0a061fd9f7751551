package builder;

import com.downloader.Priority;
import downloadrequest.DownloadRequest;

/** Builds a file download request and registers it; build() gives the request with its id. */
public final class RequestBuilder {
    private static final java.util.concurrent.atomic.AtomicInteger IDS = new java.util.concurrent.atomic.AtomicInteger();
    public final int kind;
    public final boolean flag;
    public Priority priority;
    public String url;
    public String dirPath;
    public String fileName;

    /** A built request: its id (stable for the same url and target file). */
    public static final class Built extends DownloadRequest {
        public int downloadId;
    }

    public RequestBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public Built build() {
        Built r = new Built();
        r.url = url;
        r.dirPath = dirPath;
        r.fileName = fileName;
        r.priority = priority;
        String key = url + java.io.File.separator + dirPath + java.io.File.separator + fileName;
        r.downloadId = app.util.DownloadRequestBuilder.uniqueId(key);
        return r;
    }
}
