/*
 * Two shared predicate instances over x0_2 values, chosen by kind, each testing the runtime type
 * of other.S().a() and returning false when that is null.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.types.x0_2

import app.functions.UnaryFunction

/**
 * Predicates on the classifier descriptor behind a type's constructor.
 */
class TypeClassPredicate(val kind: Int) : UnaryFunction<x0_2, Boolean> {
    companion object {
        @JvmField
        val CLASS_CHECK = TypeClassPredicate(0)
        @JvmField
        val CLASSIFIER_CHECK = TypeClassPredicate(1)
    }

    override fun invoke(other: x0_2): Boolean {
        when (kind) {
            // Kind 0 requires a q0_2 whose i_4() is a p0_2; any other kind accepts a p0_2 or a
            // q0_2 directly.
            0 -> {
                return other.S().a().let {
                    it != null && it is q0_2 && it.i_4() is p0_2
                }
            }

            else -> {
                return other.S().a().let {
                    it != null && (it is p0_2 || it is q0_2)
                }
            }
        }
    }
}
