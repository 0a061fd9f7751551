// Stand-in for Guava reflection internals (not served here): resolver of type variables.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/** Resolves type variables through a table of known bindings. */
@org.jspecify.annotations.NullUnmarked
public class f_2 {
    public final Map<g_2, Type> bindings = new HashMap<>();

    /** The bound type for a type variable, or the type itself. */
    public Type a(Type type) {
        if (type instanceof TypeVariable) {
            Type t = bindings.get(new g_2((TypeVariable<?>) type));
            return t == null ? type : t;
        }
        return type;
    }
}
