package markers;

/** A function of three values. */
public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
