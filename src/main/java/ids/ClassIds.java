package ids;

import names.NameTable;

/** Resolves a class id from the name table. */
public final class ClassIds {
    private ClassIds() {}

    public static String resolve(NameTable names, int index) {
        return names == null ? null : names.getQualifiedClassName(index);
    }
}
