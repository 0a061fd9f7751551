package sources;

/** Gives the source element (file/class) for a class id. */
public interface SourceProvider {
    Object invoke(Object classId);
}
