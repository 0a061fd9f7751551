package app.ui.span;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Header and footer views around another adapter's items: headers first, then the items, then footers. */
public class HeaderFooterAdapter {
    public final Views headers = new Views();
    public final Views footers = new Views();
    public final RecyclerView.Adapter<?> inner;

    public HeaderFooterAdapter(RecyclerView.Adapter<?> inner) {
        this.inner = inner;
    }

    /** Whether position falls after the headers and the wrapped items. */
    public boolean isFooter(int position) {
        return position >= headers.getCount() + inner.getItemCount();
    }

    /** A list of views with its count. */
    public static class Views extends ArrayList<View> {
        public int getCount() {
            return size();
        }
    }
}
