// Stand-in for Guava reflection internals (not served here): factory of type variables.
package com.google.common.reflect;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Creates type variables with given declaration, name and bounds. */
@org.jspecify.annotations.NullUnmarked
public final class y_2 {
    private y_2() {}

    public static <D extends GenericDeclaration> TypeVariable<D> e(D declaration, String name, Type[] bounds) {
        return new Var<>(declaration, name, bounds.length == 0 ? new Type[]{Object.class} : bounds.clone());
    }

    /**
     * Var does not override equals or hashCode, so two variables with the same declaration and
     * name are unequal here, unlike Guava's, which compare declaration and name.
     */
    private static final class Var<D extends GenericDeclaration> implements TypeVariable<D> {
        private final D decl;
        private final String name;
        private final Type[] bounds;

        Var(D decl, String name, Type[] bounds) { this.decl = decl; this.name = name; this.bounds = bounds; }

        @Override public Type[] getBounds() { return bounds.clone(); }
        @Override public D getGenericDeclaration() { return decl; }
        @Override public String getName() { return name; }
        @Override public java.lang.reflect.AnnotatedType[] getAnnotatedBounds() { return new java.lang.reflect.AnnotatedType[0]; }
        @Override public <T extends java.lang.annotation.Annotation> T getAnnotation(Class<T> c) { return null; }
        @Override public java.lang.annotation.Annotation[] getAnnotations() { return new java.lang.annotation.Annotation[0]; }
        @Override public java.lang.annotation.Annotation[] getDeclaredAnnotations() { return new java.lang.annotation.Annotation[0]; }
        @Override public String toString() { return name; }
    }
}
