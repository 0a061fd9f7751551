/*
 * Predicate that is true when a type's S() result is a CapturedTypeKey.
 */
package dorviza

import capture.CapturedTypeKey
import kotlin.reflect.jvm.internal.impl.types.x0_2
import markers.Predicate

object CapturedTypeCheck : Predicate<x0_2> {
    override operator fun invoke(type: x0_2): Boolean =
        type.S() is CapturedTypeKey
}
