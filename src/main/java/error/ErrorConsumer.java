/*
 * Reports an upload failure to its listener as an error text; kind and file are kept, but accept
 * reads neither of them.
 */
package error;

import app.download3.UploadListener;
import io.reactivex.rxjava3.functions.Consumer;
import java.io.File;

/** Upload error handler: reports the failure to the upload listener. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final UploadListener listener;
    public final File file;

    public ErrorConsumer(int kind, UploadListener listener, File file) {
        this.kind = kind;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void accept(Throwable t) {
        // A null listener is skipped. A null throwable gives the fixed text, and a null message
        // becomes the text "null" through String.valueOf.
        if (listener != null) listener.onError(t == null ? "upload failed" : String.valueOf(t.getMessage()));
    }
}
