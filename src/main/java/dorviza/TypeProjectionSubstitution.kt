/*
 * Substitutes only CapturedTypeKey keys and returns null for any other key.
 */
package dorviza

import capture.CapturedTypeKey
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.f0
import kotlin.reflect.jvm.internal.impl.types.k0_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.o0_2

class TypeProjectionSubstitution : m0_2() {
    override fun g(key: k0_2): o0_2? = (key as? CapturedTypeKey)?.let { capturedKey ->
        val projection = capturedKey.projection
        // When c() is true, the projection's b() is wrapped again with OUT_VARIANCE; otherwise the
        // stored projection is returned unchanged.
        if (projection.c()) f0(projection.b(), Variance.OUT_VARIANCE) else projection
    }
}
