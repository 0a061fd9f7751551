// Stand-in for Kotlin reflection (not served here): mapping of Java classes to Kotlin built-ins.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.util.HashMap;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.descriptors.e;

/** Maps class descriptors to their Kotlin built-in counterparts. */
public class q_2 {
    public final Map<e, e> mapping = new HashMap<>();

    /** The mapped class, or null when there is none. */
    public e f(e type) { return mapping.get(type); }
}
