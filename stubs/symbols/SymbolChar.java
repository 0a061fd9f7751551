// Stand-in for a library's pattern symbols (not served here): one symbol of a pattern.
package symbols;

/** A symbol, compared by value. */
public class SymbolChar {
}
