// Stand-in for androidx.window library (not served here): ExtensionEmbeddingBackend.
package androidx.window.embedding;

/** Embedding backend without window extensions: g.value reports split support as unavailable (d1_2.b). */
public final class s0_2 implements g0_2 {
    private static final s0_2 INSTANCE = new s0_2();
    public final Status g = new Status();

    private s0_2() {}

    static s0_2 get() { return INSTANCE; }

    /** Current split support status. */
    public static final class Status {
        public volatile d1_2 value = d1_2.b;
    }
}
