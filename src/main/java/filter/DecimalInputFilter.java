/*
 * Rejects an edit when the resulting text would start with a dot, contain two dots, or have more
 * than two digits after the dot.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter allowing at most two digits after the decimal point. */
public final class DecimalInputFilter implements InputFilter {
    public final int kind;

    public DecimalInputFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. Example: dest "1.2" with "5" typed at 3
        // gives "1.25", which is kept. One more "5" gives "1.255", which returns "" and discards
        // the edit.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) return "";
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.length() - dot - 1 > 2 || result.indexOf('.', dot + 1) >= 0)) return "";
        // Returning null keeps the edit unchanged.
        return null;
    }
}
