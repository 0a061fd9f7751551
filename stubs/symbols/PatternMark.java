// Stand-in for a library's pattern symbols (not served here): a mark with its value.
package symbols;

/** A mark; value is what it stands for. */
public class PatternMark {
    public Object value;
}
