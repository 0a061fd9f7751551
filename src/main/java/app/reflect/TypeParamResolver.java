package app.reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.w_2;

/** Resolves a Java type parameter to its descriptor, or null when it is not known here. */
public interface TypeParamResolver {
    q0_2 resolve(w_2 javaTypeParameter);
}
