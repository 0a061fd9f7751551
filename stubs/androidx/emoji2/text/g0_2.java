// Stand-in for androidx.emoji2 library (not served here): g0_2, a Spannable wrapper that receives the emoji spans.
package androidx.emoji2.text;

import android.text.Spannable;
import android.text.SpannableString;

/** g0_2: delegates every Spannable call to the wrapped text. */
public class g0_2 implements Spannable {
    public final Spannable text;

    public g0_2() { this(new SpannableString("")); }

    public g0_2(Spannable text) { this.text = text; }

    @Override public void setSpan(Object what, int start, int end, int flags) { text.setSpan(what, start, end, flags); }
    @Override public void removeSpan(Object what) { text.removeSpan(what); }
    @Override public <T> T[] getSpans(int start, int end, Class<T> type) { return text.getSpans(start, end, type); }
    @Override public int getSpanStart(Object tag) { return text.getSpanStart(tag); }
    @Override public int getSpanEnd(Object tag) { return text.getSpanEnd(tag); }
    @Override public int getSpanFlags(Object tag) { return text.getSpanFlags(tag); }
    @Override public int nextSpanTransition(int start, int limit, Class type) { return text.nextSpanTransition(start, limit, type); }
    @Override public int length() { return text.length(); }
    @Override public char charAt(int index) { return text.charAt(index); }
    @Override public CharSequence subSequence(int start, int end) { return text.subSequence(start, end); }
    @Override public String toString() { return text.toString(); }
}
