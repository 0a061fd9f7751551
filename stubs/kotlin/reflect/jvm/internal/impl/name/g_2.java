// Stand-in for Kotlin reflection (not served here): a simple name.
package kotlin.reflect.jvm.internal.impl.name;

/** A simple (one-segment) name. */
public final class g_2 {
    private final String name;

    public g_2(String name) { this.name = name; }

    /** The name as text. */
    public String b() { return name; }

    @Override public boolean equals(Object o) { return o instanceof g_2 && ((g_2) o).name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
}
