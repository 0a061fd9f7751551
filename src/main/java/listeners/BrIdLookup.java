package listeners;

import android.util.SparseArray;

/** The wallet module's binding variable names by id; it declares none beyond "_all". */
public final class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }

    private BrIdLookup() {}
}
