package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** View binding of the screen layout: root and the views the screen uses. */
public final class FragmentIntegralBinding implements androidx.viewbinding.ViewBinding, binding.ViewBinding {
    public final LinearLayout root;
    public final SwipeRecyclerView recyclerView;

    public FragmentIntegralBinding(LinearLayout root, SwipeRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
