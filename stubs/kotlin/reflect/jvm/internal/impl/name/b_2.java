// Stand-in for Kotlin reflection (not served here): identifier of a class: package plus class name.
package kotlin.reflect.jvm.internal.impl.name;

/** Class identifier: package name a and relative class name b. */
public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object a, Object b) { this.a = a; this.b = b; }

    @Override public boolean equals(Object o) { return o instanceof b_2 && java.util.Objects.equals(a, ((b_2) o).a) && java.util.Objects.equals(b, ((b_2) o).b); }
    @Override public int hashCode() { return java.util.Objects.hash(a, b); }
    @Override public String toString() { return a + "/" + b; }
}
