// Stand-in for androidx.window library (not served here): n_2, a pair of int codes.
package androidx.window.embedding;

/** A code pair: b the main code, c the sub code; a is a flags value given by the caller. */
public class n_2 {
    public final int a;
    public final int b;
    public final int c;

    public n_2() { this(0, 0, 0); }

    public n_2(int b, int c, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
