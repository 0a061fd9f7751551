// Stand-in for androidx.window library (not served here): SplitController.SplitSupportStatus.
package androidx.window.embedding;

/** Whether activity embedding (split screens) is supported: a available, b unavailable, c not declared. */
public final class d1_2 {
    public static final d1_2 a = new d1_2("SplitSupportStatus: AVAILABLE");
    public static final d1_2 b = new d1_2("SplitSupportStatus: UNAVAILABLE");
    public static final d1_2 c = new d1_2("SplitSupportStatus: ERROR_SPLIT_PROPERTY_NOT_DECLARED");
    private final String name;

    private d1_2(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
