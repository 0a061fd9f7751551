package app.chat.ui;

import android.util.SparseArray;

/** The chat kit's binding variable names by id; it declares none beyond "_all". */
public final class BrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }

    private BrLookup() {}
}
