/*
 * Key of two SymbolChar values and a PatternMark, any of which may be null, compared with
 * Objects.equals.
 */
package app.pairs;

import java.util.Objects;

import symbols.PatternMark;
import symbols.SymbolChar;

public final class TripleKey {
    public final SymbolChar left;
    public final SymbolChar right;
    public final PatternMark extra;

    public TripleKey(SymbolChar l, SymbolChar r, PatternMark e) {
        left = l;
        right = r;
        extra = e;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TripleKey)) return false;
        TripleKey other = (TripleKey) o;
        return Objects.equals(left, other.left)
                && Objects.equals(right, other.right)
                && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        // XOR ignores order: swapping left and right gives the same hash, and equal left and right
        // cancel out, leaving only extra's hash.
        return Objects.hashCode(left) ^ Objects.hashCode(right) ^ Objects.hashCode(extra);
    }

    @Override
    public String toString() {
        // A null extra prints as "null"; otherwise its value field is printed.
        return "[ " + left + " , " + right + " : "
                + (extra == null ? "null" : extra.value) + " ]";
    }
}
