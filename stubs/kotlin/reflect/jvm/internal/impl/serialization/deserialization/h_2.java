// Stand-in for Kotlin reflection (not served here): finder of class data by class id.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.name.b_2;

/** Finds the data of a class by its id; null when unknown. */
public interface h_2 {
    g_2 G(b_2 classId);
}
