/*
 * One shared marker instance. The private constructor stops other classes from creating more.
 */
package defaults;

/** Default strategy marker. */
public final class DefaultStrategy {
    public static final DefaultStrategy DEFAULT = new DefaultStrategy();

    private DefaultStrategy() {}
}
