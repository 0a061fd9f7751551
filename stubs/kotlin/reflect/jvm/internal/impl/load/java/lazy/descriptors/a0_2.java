// Stand-in for an obfuscated library class (not served here): a0_2, a monitor of pending capture requests.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the futures of the requests still pending in b. */
public class a0_2 {
    public final List<Object> b = new CopyOnWriteArrayList<>();
}
