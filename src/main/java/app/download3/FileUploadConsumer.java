/*
 * Serves two unrelated pipelines through four untyped fields whose meaning depends on the
 * constructor used. Built with an UploadListener, it is the RxJava consumer that PUTs a loaded
 * File to a URL and hands the outcome to UploadConsumer or ErrorConsumer. Built with a SurfaceNode
 * and SurfaceEdge, it is the async function that wraps a new Surface in a SurfaceOutput and links
 * it to the edge. Each method casts the fields back, so it needs an instance from its matching
 * constructor.
 */
package app.download3;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

import app.callback3.CallbackDispatcher;
import app.login.UploadConsumer;
import app.net.json.SslHelper;

import com.google.common.util.concurrent.m0_2;

import error.ErrorConsumer;

import executor.ExecutorProvider;

import futures.AsyncFunction;
import futures.FailedFuture;
import futures.FutureFactory;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.util.Objects;

import okhttp3.RequestBody;

import surface.SurfaceCallback;
import surface.SurfaceEdge;
import surface.SurfaceNode;
import surface.SurfaceOutput;

public final class FileUploadConsumer implements Consumer, AsyncFunction {
    public final Object owner;
    public final Object input;
    public final Object path;
    public final Object tag;
    public FileUploadConsumer(UploadListener owner, Object input, String path, String tag, int kind) {
        this.owner = owner;
        this.input = input;
        this.path = path;
        this.tag = tag;
        this.kind = kind;
    }
    public final int kind;

    public FileUploadConsumer(SurfaceNode owner, SurfaceEdge input, int kind, androidx.camera.core.h_2 path, androidx.camera.core.h_2 tag) {
        this.owner = owner;
        this.input = input;
        this.kind = kind;
        this.path = path;
        this.tag = tag;
    }
    @Override
    public void accept(Object obj) {
        File file = (File) obj;
        UploadListener uploadListener = (UploadListener) this.owner;
        if (file == null) {
            uploadListener.onError("file not exist");
            return;
        }
        // A null media type means no Content-Type is set; the body is then wrapped in a
        // ProgressRequestBody with input, which realUpload fills with its tag argument.
        RequestBody create = RequestBody.create(file, null);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(create, this.input);
        UploadApi uploadApi = (UploadApi) SslHelper.retrofitHolder.getRetrofit().create(UploadApi.class);
        // path is the full PUT URL; on success UploadConsumer gets tag (the fileUrl passed through
        // realUpload), the listener, the file and kind.
        uploadApi.uploadFile((String) this.path, progressRequestBody).compose(new CallbackDispatcher(15)).subscribe(
                new UploadConsumer((String) this.tag, uploadListener, file, this.kind),
                new ErrorConsumer(29, uploadListener, file), Functions.EMPTY_ACTION);

    }
    @Override
    public m0_2 apply(Object obj) {
        SurfaceEdge edge = (SurfaceEdge) this.input;
        Surface newSurface = (Surface) obj;
        SurfaceNode node = (SurfaceNode) this.owner;
        Objects.requireNonNull(node);
        Objects.requireNonNull(newSurface);
        try {
            // Checked before any output is built, so a closed edge yields a failed future and gets
            // no consumer.
            edge.ensureOpen();
        } catch (DeferrableSurface$SurfaceClosedException closed) {
            return new FailedFuture(closed, 1);
        }
        Size size = node.spec.size;
        androidx.camera.core.h_2 first = (androidx.camera.core.h_2) this.path;
        androidx.camera.core.h_2 second = (androidx.camera.core.h_2) this.tag;
        int kind = this.kind;

        SurfaceOutput output = new SurfaceOutput(newSurface, kind, size, first, second);
        SurfaceCallback callback = new SurfaceCallback(edge, 1);
        androidx.camera.core.impl.utils.executor.a_2 executor = ExecutorProvider.executor();
        // A SurfaceCallback built on the edge is registered on the output's completion future and
        // runs on ExecutorProvider's executor.
        output.completion.future.addCallback(callback, executor);
        androidx.core.util.d_2.g("Consumer can only be linked once.", edge.consumer == null);
        edge.consumer = output;
        return FutureFactory.immediate(output);
    }
}
