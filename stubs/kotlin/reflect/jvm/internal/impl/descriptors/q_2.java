// Stand-in for Kotlin reflection (not served here): package fragment lookups.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.ArrayList;

/** Helpers for package fragment lookups. */
public final class q_2 {
    private q_2() {}

    /** The module's fragments whose package name equals fqName. */
    public static ArrayList<b0_2> i(f0 module, Object fqName) {
        ArrayList<b0_2> out = new ArrayList<>();
        for (b0_2 f : module.providers) if (java.util.Objects.equals(f.fqName, fqName)) out.add(f);
        return out;
    }
}
