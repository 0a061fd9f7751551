// Stand-in for a futures library (not served here): asynchronous function.
package u;

import com.google.common.util.concurrent.m0_2;

/** Turns an input into a future of the output. */
public interface a_2 {
    m0_2 apply(Object input);
}
