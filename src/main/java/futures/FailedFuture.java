package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.m0_2;

/** A future already failed with the given error. */
public final class FailedFuture extends AbstractFuture<Object> implements m0_2 {
    public final int kind;

    public FailedFuture(Throwable error, int kind) {
        this.kind = kind;
        setException(error);
    }
}
