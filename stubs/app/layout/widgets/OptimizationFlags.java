// Stand-in for ConstraintLayout (not served here): the solver's optimization flags.
package app.layout.widgets;

/** Tests optimization flags. */
public final class OptimizationFlags {
    private OptimizationFlags() {}

    public static boolean isEnabled(int optimizationLevel, int flag) {
        return (optimizationLevel & flag) == flag;
    }
}
