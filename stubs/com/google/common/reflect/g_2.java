// Stand-in for Guava reflection internals (not served here): key wrapping a type variable.
package com.google.common.reflect;

import java.lang.reflect.TypeVariable;

/** Map key for a type variable: equal when declaration and name match. */
@org.jspecify.annotations.NullUnmarked
public final class g_2 {
    public final TypeVariable<?> a;

    public g_2(TypeVariable<?> var) { this.a = var; }

    @Override public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a.getGenericDeclaration().equals(a.getGenericDeclaration()) && ((g_2) o).a.getName().equals(a.getName());
    }

    @Override public int hashCode() { return java.util.Objects.hash(a.getGenericDeclaration(), a.getName()); }

    @Override public String toString() { return a.toString(); }
}
