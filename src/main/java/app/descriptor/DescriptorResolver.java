/*
 * Declares one method that maps a w_2 value to a q0_2 result.
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.w_2;

public interface DescriptorResolver {
    q0_2 resolveDescriptor(w_2 reflectType);
}
