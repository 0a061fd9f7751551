/*
 * Binds a layout whose root is a LinearLayout holding one SwipeRecyclerView. inflate builds the
 * view tree and looks up the list, failing at once with the resource's name when the list is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.chat.velmetix.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class BillFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SwipeRecyclerView recyclerView;

    public BillFragmentBinding(LinearLayout rootView, SwipeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BillFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        View root = inflater.inflate(R.layout.fragment_bill, null, false);
        int id = R.id.recyclerView;
        // The lookup result is cast directly, and a null result is handled just below.
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) androidx.camera.core.impl.utils.executor.j_2.c(id, root);
        if (recyclerView == null) {
            // The message uses the full resource name rather than the bare integer ID, so the
            // missing view is identifiable.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast relies on fragment_bill having a LinearLayout root; any other root type throws
        // ClassCastException here.
        return new BillFragmentBinding((LinearLayout) root, recyclerView);
    }

}
