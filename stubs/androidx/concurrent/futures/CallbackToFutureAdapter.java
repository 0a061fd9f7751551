// Stand-in for androidx.concurrent (not served here): turns callback-style work into a ListenableFuture.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Builds a future that a Resolver completes through a Completer. */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {}

    public static <T> ListenableFuture<T> getFuture(Resolver<T> resolver) {
        Completer<T> completer = new Completer<>();
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }

    /** Starts the work; returns a debug label. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** Completes the adapted future. */
    public static final class Completer<T> {
        final Future<T> future = new Future<>();
        Object tag;

        public boolean set(T value) { return future.set(value); }
        public boolean setException(Throwable t) { return future.setException(t); }
        public boolean setCancelled() { return future.cancel(true); }
    }

    static final class Future<T> extends AbstractFuture<T> {
        @Override protected boolean set(T value) { return super.set(value); }
        @Override protected boolean setException(Throwable t) { return super.setException(t); }
    }
}
