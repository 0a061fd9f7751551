package names;

/** Resolves string and class-name indexes of Kotlin metadata. */
public interface NameTable {
    String getString(int index);

    String getQualifiedClassName(int index);

    default boolean isLocalClassName(int index) {
        return false;
    }
}
