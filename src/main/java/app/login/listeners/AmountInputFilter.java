/*
 * Checks the text an edit would produce and drops the typed characters when that text is not a
 * plain amount.
 */
package app.login.listeners;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter for money amounts: digits with one dot and at most two decimals (cents). */
public class AmountInputFilter implements InputFilter {
    public final int kind;

    public AmountInputFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Puts the edit in place of dest's dstart..dend range to get the whole text as it would
        // read afterwards.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        int dot = result.indexOf('.');
        if (dot != result.lastIndexOf('.')) return "";
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) return "";
        }
        if (dot == 0) return "";
        // With "12.3" and "4" typed at the end, "12.34" passes; a further "5" gives three decimals
        // and returns empty, discarding it.
        if (dot >= 0 && result.length() - dot - 1 > 2) return "";
        return null;
    }
}
