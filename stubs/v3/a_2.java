// Stand-in for Glide (not served here): writes data to a cache file.
package v3;

import java.io.File;

/** Encoder: writes data into file, true on success. */
public interface a_2 {
    boolean l(Object data, File file, h_2 options);
}
