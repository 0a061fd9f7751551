/*
 * Inflates act_common_list_layout and returns a binding of its root LinearLayout and RecyclerView.
 * inflate checks three IDs in turn and throws at the first null result. The empty-state include
 * and the nodataTv TextView must be present, but neither is kept as a field.
 */
package ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;

import c2.a_2;
import layouts.IncludedLayouts;

public final class CommonListBinding implements a_2 {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public CommonListBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public static CommonListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached, so the caller
        // must add getRoot() to a container.
        View view = inflater.inflate(R.layout.act_common_list_layout, null, false);
        int id = R.id.emptyLayout;
        View emptyLayout = j_2.c(id, view);
        if (emptyLayout != null) {
            // Binds the included empty-state layout
            IncludedLayouts.bindEmptyLayout(emptyLayout);
            // id is reassigned before each lookup, so on failure it still names the view that was
            // missing.
            id = R.id.nodataTv;
            if (((TextView) j_2.c(id, view)) != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) j_2.c(id, view);
                if (recyclerView != null) {
                    return new CommonListBinding((LinearLayout) view, recyclerView);
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without recyclerView
        // yields a message ending in id/recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
