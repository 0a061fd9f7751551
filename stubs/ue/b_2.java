// Stand-in for SmartRefreshLayout (not served here): spinner style of a header or footer.
package ue;

/** How a header/footer moves with the content: b = drawn in front, c = scaled with the offset. */
public class b_2 {
    /** Translate: moves with the content. */
    public static final b_2 d = new b_2(0, true, false);
    /** Fixed behind: stays put behind the content. */
    public static final b_2 e = new b_2(2, false, false);
    /** Scale: stretched with the offset. */
    public static final b_2 f = new b_2(1, true, true);

    public final int a;
    public final boolean b;
    public final boolean c;

    public b_2(int ordinal, boolean front, boolean scale) {
        this.a = ordinal;
        this.b = front;
        this.c = scale;
    }
}
