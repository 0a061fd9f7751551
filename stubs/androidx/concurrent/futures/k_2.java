// Stand-in for androidx.concurrent (not served here): ResolvableFuture: a future completed by hand.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;
import java.util.concurrent.Executor;

/** Future that its owner completes with set / setException; d() adds a listener. */
public class k_2 extends AbstractFuture<Object> {
    public void d(Runnable listener, Executor executor) { addListener(listener, executor); }

    @Override public boolean set(Object value) { return super.set(value); }

    @Override public boolean setException(Throwable t) { return super.setException(t); }
}
