/*
 * Uploads a file as multipart form data, asynchronously, through the app's shared HTTP client.
 * Each outcome is posted to the main thread through one Handler. A missing file fails at once,
 * before any request is built. An UploadCallback receives the failure message or the response
 * body. A Runnable runs only after a successful response, and any other callback object receives
 * nothing.
 */
package upload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads a local file as multipart form data and reports the outcome. */
public final class UploadHelper {
    public static final UploadHelper instance = new UploadHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    private UploadHelper() {
    }

    /**
     * Posts the file at filePath under form field fileKey to url. An {@link UploadCallback}
     * callback gets onSuccess(body) or onFailed(message); a Runnable runs after success.
     */
    public void uploadFile(String url, String filePath, String fileKey, int requestCode, String tag, Object callback) {
        // A null or nonexistent path is reported through fail and returns without touching the
        // network.
        if (filePath == null || !new File(filePath).exists()) {
            fail(callback, "file not found");
            return;
        }
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        Request.Builder rb = new Request.Builder().url(url).post(body);
        // The tag is keyed by String.class, so it can be read back from the request with
        // tag(String.class).
        if (tag != null) rb.tag(String.class, tag);
        // The app's HTTP client, whose interceptors add the user's token and the API headers.
        OkHttpClient client = app.net.json.TrustAllManager.httpClientHolder.getHttpClient();
        client.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the response closed on OkHttp's thread; the main-thread
                // lambda uses only the captured text and ok flag.
                String text = response.body() != null ? response.body().string() : "";
                boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> {
                    if (!ok) {
                        // A non-2xx status such as 404 reaches an UploadCallback as the message
                        // "HTTP 404".
                        fail(callback, "HTTP " + response.code());
                    } else if (callback instanceof UploadCallback) {
                        ((UploadCallback) callback).onSuccess(text);
                    } else if (callback instanceof Runnable) {
                        ((Runnable) callback).run();
                    }
                });
            }
        });
    }

    /**
     * Only an UploadCallback hears about failures, and onFailed is posted to the main thread like
     * every other outcome.
     */
    private void fail(Object callback, String msg) {
        if (callback instanceof UploadCallback) main.post(() -> ((UploadCallback) callback).onFailed(msg));
    }
}
