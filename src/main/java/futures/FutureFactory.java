package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.m0_2;

/** Creates completed futures. */
public final class FutureFactory {
    /** A future already completed with a value. */
    public static final class Immediate extends AbstractFuture<Object> implements m0_2 {
        Immediate(Object value) {
            set(value);
        }
    }

    private FutureFactory() {}

    public static m0_2 immediate(Object value) {
        return new Immediate(value);
    }
}
