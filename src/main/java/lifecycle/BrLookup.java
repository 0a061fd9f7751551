package lifecycle;

import android.util.SparseArray;

/** The app module's binding variable names by id; it declares none beyond "_all". */
public final class BrLookup {
    public static final SparseArray<String> brIds = new SparseArray<>(1);

    static {
        brIds.put(0, "_all");
    }

    private BrLookup() {}
}
