package functions;

/** Maps an input value to a result. */
public interface Mapper {
    Object apply(Object input);
}
