// Stand-in for Kotlin reflection (not served here): visibility of a declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** Visibility of a declaration, e.g. "public" or "private". */
public class m_2 {
    public final String name;

    public m_2(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
