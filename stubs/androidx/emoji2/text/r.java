// Stand-in for androidx.emoji2 library (not served here): r, a small holder of a value and the kind of work it is for.
package androidx.emoji2.text;

/** r: keeps the value (e.g. a room id or text) and the kind code it was made with. */
public class r {
    public final Object value;
    public final int kind;

    public r() { this(null, 0); }

    public r(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
