package app.functions;

/** A function of one argument. */
public interface UnaryFunction<A, R> {
    R invoke(A value);
}
