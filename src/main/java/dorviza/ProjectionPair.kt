/*
 * Holds an optional type parameter with its in and out projections.
 */
package dorviza

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2
import kotlin.reflect.jvm.internal.impl.types.w_2

class ProjectionPair(val typeParameter: q0_2?, val inProjection: w_2, val outProjection: w_2)
