// Stand-in for Kotlin reflection (not served here): a module and its package fragment providers.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.ArrayList;
import java.util.List;

/** A module: the package fragment providers it holds. */
public class f0 {
    public final List<b0_2> providers = new ArrayList<>();
}
