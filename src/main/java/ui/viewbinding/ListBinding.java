/*
 * Holds a RecyclerView and the LinearLayout root that contains it. The constructor sets both once,
 * and getRoot returns that root.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

public final class ListBinding implements a_2 {
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    public ListBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
