// Stand-in for Kotlin's reflection factory (not served here): makes property handles and class names.
package kotlin.jvm.internal;

import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;
import kotlin.reflect.l_2;
import kotlin.reflect.u_2;

/** Factory for reflection objects used by generated property references. */
public class i_2 {
    /** Name rendered for a class. */
    public String b(Class<?> type) { return type.getName(); }

    /** Wraps a mutable property reference. */
    @SuppressWarnings("unchecked")
    public l_2 e(MutablePropertyReference1 ref) { return new l_2((KMutableProperty1<Object, Object>) (Object) ref); }

    /** Wraps a read-only property reference. */
    @SuppressWarnings("unchecked")
    public u_2 h(PropertyReference1 ref) { return new u_2((KProperty1<Object, Object>) (Object) ref); }
}
