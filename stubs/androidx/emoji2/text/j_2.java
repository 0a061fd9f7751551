// Stand-in for androidx.emoji2 library (not served here): j_2, tells one init callback that emoji are ready.
package androidx.emoji2.text;

/** Holds the init callback a. */
public class j_2 {
    public final InitCallback a;

    public j_2(InitCallback callback) { this.a = callback; }

    /** EmojiCompat's init callback. */
    public interface InitCallback {
        void onInitialized();
    }
}
