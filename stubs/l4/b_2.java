// Stand-in for Glide (not served here): a cache signature.
package l4;

/** Cache key signature of a request. */
public class b_2 {
    public final Object key;

    public b_2(Object key) {
        this.key = key;
    }
}
