// Stand-in for Guava reflection internals (not served here): applies a resolver to types.
package com.google.common.reflect;

import java.lang.reflect.Type;

/** Resolves single types or arrays of types with a resolver. */
@org.jspecify.annotations.NullUnmarked
public class j_2 {
    private final f_2 resolver;

    public j_2(f_2 resolver) { this.resolver = resolver; }

    /** The resolved type. */
    public Type b(Type type) { return resolver.a(type); }

    /** Each type resolved. */
    public Type[] c(Type[] types) {
        Type[] out = new Type[types.length];
        for (int i = 0; i < types.length; i++) out[i] = b(types[i]);
        return out;
    }
}
