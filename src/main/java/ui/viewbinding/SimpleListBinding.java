/*
 * Pairs a root LinearLayout with one RecyclerView. The constructor stores both, getRoot returns
 * the root, and the class does no inflation or lookup of its own.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

public final class SimpleListBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public SimpleListBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
