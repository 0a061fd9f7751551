// Stand-in for Kotlin reflection (not served here): package fragment of built-in classes.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h_2;

/** Built-ins package fragment; u finds the class data it serves. */
public class b_2 extends kotlin.reflect.jvm.internal.impl.descriptors.b0_2 {
    public final h_2 u;

    public b_2(Object fqName, h_2 u) { super(fqName); this.u = u; }
}
