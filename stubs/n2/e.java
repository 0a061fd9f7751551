// Stand-in for an obfuscated library class (not served here): a pair of captured values.
package n2;

/** Holds the two values a callback was created with: d the screen, e_2 its state. */
public class e {
    public Object d;
    public Object e_2;

    public e(Object d, Object e_2) {
        this.d = d;
        this.e_2 = e_2;
    }
}
