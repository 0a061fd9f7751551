// Stand-in for CameraX's ListFuture (obfuscated, not served here): future of a list of results.
package u;

import java.util.ArrayList;
import java.util.List;

/** Collects results of several futures; p is the completer attached once. */
public class l_2<V> {
    public final List<V> values = new ArrayList<>();
    public androidx.concurrent.futures.h_2 p;
}
