// Stand-in for Kotlin reflection (not served here): visitor of annotation arguments.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.name.b_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2;

/** Receives the arguments of an annotation read from a class file. */
public interface q_2 {
    /** End of the annotation. */
    void k();
    /** A class literal argument. */
    void l(g_2 name, f_2 value);
    /** A constant argument. */
    void m(g_2 name, Object value);
    /** A nested annotation argument; returns its visitor or null. */
    q_2 n(b_2 classId, g_2 name);
    /** An enum entry argument. */
    void o(g_2 name, b_2 enumClassId, g_2 entryName);
    /** An array argument; returns its visitor or null. */
    r q(g_2 name);
}
