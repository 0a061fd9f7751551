// Stand-in for a futures library (not served here): future chain completed through a completer.
package u;

/** Future chain; d is the completer attached by its resolver (set once). */
public class d_2 {
    public androidx.concurrent.futures.h_2 d;
}
