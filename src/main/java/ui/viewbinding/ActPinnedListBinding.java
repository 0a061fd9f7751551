/*
 * Holds the pinned-message list screen's views: the root LinearLayout, its RecyclerView and the
 * included header's binding. A static two-entry table maps their ids to slots.
 */
package ui.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;

/** The data binding of act_pinned_list: the header (slot 1) and the list (slot 2) under the root (slot 0). */
public final class ActPinnedListBinding extends ViewDataBinding {
    /**
     * Only the header and list ids are listed. An id missing from the table reads as 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pinnedHeader, 1);
        sViewsWithIds.put(R.id.pinnedRecyclerView, 2);
    }

    public final RecyclerView recyclerView;
    public final LinearLayout mboundView0;
    public final IncludedLayoutBinding header;
    public long mDirtyFlags;

    public ActPinnedListBinding(DataBindingComponent component, View root, RecyclerView recyclerView,
            LinearLayout rootLayout, IncludedLayoutBinding header) {
        // No observable local fields, so 0 is passed.
        super(component, root, 0);
        this.recyclerView = recyclerView;
        // The rootLayout parameter is stored as mboundView0.
        this.mboundView0 = rootLayout;
        this.header = header;
    }

    @Override
    public void invalidateAll() {
        // Sets every bit of the mask, marking all bindings stale.
        mDirtyFlags = -1L;
    }
}
