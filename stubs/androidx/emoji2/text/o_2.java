// Stand-in for androidx.emoji2 library (not served here): o_2.
package androidx.emoji2.text;

/** o_2 (library internal; only referenced by type here). */
public class o_2 {
    public final android.content.Context a;
    public final boolean flag;

    public o_2() { this(null, false); }

    public o_2(android.content.Context context, boolean flag) {
        this.a = context;
        this.flag = flag;
    }
}
