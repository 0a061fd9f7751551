// Stand-in for Kotlin reflection (not served here): StandardNames.FqNames.
package tf;

/** Fully qualified names of built-in classes; d is kotlin.Unit. */
public final class n_2 {
    private n_2() {}

    public static final String d = "kotlin.Unit";
}
