package lookup;

import android.util.SparseArray;

/** The points module's binding variable names by id; it declares none beyond "_all". */
public final class BrLookup {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }

    private BrLookup() {}
}
