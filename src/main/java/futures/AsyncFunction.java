package futures;

import com.google.common.util.concurrent.m0_2;

/** Maps a value to a future result. */
public interface AsyncFunction {
    m0_2 apply(Object input);
}
