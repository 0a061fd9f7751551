// Stand-in for androidx.work (not served here): key/value input data of a worker.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

/** Input data of a worker; a holds the values by key. */
public class Data {
    public final Map<String, Object> a = new HashMap<>();
}
