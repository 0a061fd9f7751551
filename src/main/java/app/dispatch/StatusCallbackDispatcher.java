package app.dispatch;

import android.util.Log;
import app.download2.DownloadListener;
import app.download2.DownloadManager;
import app.download2.DownloadStatus2;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Collection;

/**
 * Delivers a download status to every listener of the manager once its background step finished;
 * if that step failed (a Throwable arrives) the original status is delivered unchanged.
 */
public class StatusCallbackDispatcher implements Consumer<Object> {
    private final int kind;
    private final DownloadManager manager;
    private final DownloadStatus2 status;

    public StatusCallbackDispatcher(int kind, DownloadManager manager, DownloadStatus2 status) {
        this.kind = kind;
        this.manager = manager;
        this.status = status;
    }

    @Override
    public void accept(Object o) {
        DownloadStatus2 result = o instanceof DownloadStatus2 ? (DownloadStatus2) o : status;
        if (o instanceof Throwable) {
            Log.e("DownloadManager", "status step failed for ID " + status.id, (Throwable) o);
            result = new app.download2.ErrorStatus(status.id, "decrypt error or unknown Observable error");
        }
        for (Object l : (Collection<?>) manager.listeners) {
            ((DownloadListener) l).onDownloadStatusChanged(result);
        }
    }
}
