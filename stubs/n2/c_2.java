// Stand-in for an obfuscated library class (not served here): a pair of captured values.
package n2;

/** Holds the two values a callback was created with: c the screen, d its state. */
public class c_2 {
    public Object c;
    public Object d;

    public c_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
