// Stand-in for a futures library (not served here): future helpers.
package u;

import com.google.common.util.concurrent.m0_2;
import futures.FutureFactory;

/** Future helpers. */
public final class i_2 {
    private i_2() {}

    /** value itself when it already is a future, else a future completed with value. */
    public static m0_2 c(Object value) {
        return value instanceof m0_2 ? (m0_2) value : FutureFactory.immediate(value);
    }
}
