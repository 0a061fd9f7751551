/*
 * One shared marker instance. The private constructor keeps other classes from making more.
 */
package defaults;

/** Default factory marker. */
public final class DefaultFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {}
}
