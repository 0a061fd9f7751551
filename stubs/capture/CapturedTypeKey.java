// Stand-in for Kotlin reflection (not served here): the constructor of a captured type.
package capture;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.o0_2;

/** The constructor of a type captured from a projection. */
public abstract class CapturedTypeKey implements TypeConstructor, k0_2 {
    public final o0_2 projection;

    protected CapturedTypeKey(o0_2 projection) {
        this.projection = projection;
    }
}
