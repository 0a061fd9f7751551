package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Chains a result to the next future. */
public interface ResultMapper {
    ListenableFuture apply(Object result);
}
