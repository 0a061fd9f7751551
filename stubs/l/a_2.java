// Stand-in for androidx.arch (not served here): a function.
package l;

/** Maps an input to an output. */
public interface a_2 {
    Object apply(Object input);
}
