// Stand-in for Kotlin reflection (not served here): well-known names.
package kotlin.reflect.jvm.internal.impl.name;

/** Well-known names; b is the default companion object name. */
public final class i_2 {
    private i_2() {}

    public static final g_2 b = new g_2("Companion");
}
