// Stand-in for androidx.recyclerview (not served here): the grid's span size lookup under its obfuscated name.
package androidx.recyclerview.widget;

/** A span size lookup whose c(position) gives the spans an item takes. */
public abstract class a0_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int c(int position);

    @Override
    public int getSpanSize(int position) {
        return c(position);
    }
}
