/*
 * Meant to be used as OkHttp's asynchronous callback, so both methods run off the main thread and
 * every callback is handed to MAIN. onResponse copies the body in 8 KiB chunks, adding each chunk
 * to task.bytesDownloaded and posting one progress runnable per chunk, then a completion runnable.
 * All error cases go through fail. Both paths read the URL's callback triple from
 * services.retrofitLazy once and finish with forget, so the triple must be registered under
 * task.url before the answer arrives.
 */
package app.work;

import android.os.Handler;
import android.os.Looper;

import app.download3.DownloadTask;
import app.download3.UploadProgressRunnable;
import app.download3.UploadServices;

import com.chat.base.net.ud.DownloadStatus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.functions.Function2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer to one download (kind 13): streams the body into the task's file and reports progress
 * and completion on the main thread through the URL's callbacks (progress, done, failure); a
 * failed call, an error status or a failed write reports the URL and a message instead. Either way
 * the URL's task and callbacks are dropped at the end.
 */
public final class DispatchCallback implements Callback {
    /**
     * One handler on the main looper, shared by all instances; progress, completion and failure
     * are all delivered through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final int kind;
    public final DownloadTask task;
    public final UploadServices services;

    public DispatchCallback(int kind, DownloadTask task, UploadServices services) {
        this.kind = kind;
        this.task = task;
        this.services = services;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Read before the download starts, because forget at the end removes the entry.
        Triple<?, ?, ?> callbacks = services.retrofitLazy.getValue().get(task.url);
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                fail("HTTP " + response.code());
                return;
            }
            // OkHttp gives -1 here when the server sends no length, so bytesTotal can be negative
            // during the download.
            task.bytesTotal = body.contentLength();
            task.setStatus(DownloadStatus.DOWNLOADING);
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(task.file)) {
                task.setInputStream(in);
                task.setOutputStream(out);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    task.bytesDownloaded += n;
                    // One post per chunk, so a 1 MB body sends 128 progress runnables, each
                    // reading the shared task as it is when the runnable runs.
                    MAIN.post(new UploadProgressRunnable(callbacks, task, 1));
                }
            }
            task.setStatus(DownloadStatus.DONE);
            MAIN.post(new UploadProgressRunnable(callbacks, task, 0));
            // Called only after DONE is set and the completion runnable is posted.
            forget();
        } catch (IOException e) {
            // Read and write errors land here after the streams are closed; the task becomes
            // FAILED even if part of the file was written.
            fail(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private void fail(String message) {
        task.setStatus(DownloadStatus.FAILED);
        // Read before forget, since forget removes this entry.
        Triple<?, ?, ?> callbacks = services.retrofitLazy.getValue().get(task.url);
        forget();
        // With no triple or no third callback, the failure is only recorded in the task status.
        if (callbacks != null && callbacks.getThird() != null) {
            Function2<Object, Object, Object> failure = (Function2<Object, Object, Object>) callbacks.getThird();
            MAIN.post(() -> failure.invoke(task.url, message));
        }
    }

    private void forget() {
        services.retrofitLazy.getValue().remove(task.url);
        services.apiLazy.getValue().remove(task.url);
    }
}
