// Stand-in for androidx.viewpager2 (not served here): pager adapter whose pages are fragments.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;

/** Pager adapter: each page is a FrameLayout holding the fragment made by createFragment(position). */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final x0_2 fragmentManager;
    private final HashMap<Integer, Fragment> fragments = new HashMap<>();

    /**
     * The lifecycle argument is ignored in this stub, while the library's adapter observes it to
     * manage its fragments.
     */
    public FragmentStateAdapter(x0_2 fragmentManager, Lifecycle lifecycle) { this.fragmentManager = fragmentManager; }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setId(android.view.View.generateViewId());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment old = fragments.get(position);
        if (old != null && old.getView() != null && old.getView().getParent() == holder.itemView) return;
        if (old != null) fragmentManager.removeFragment(old);
        Fragment f = createFragment(position);
        fragments.put(position, f);
        fragmentManager.addToContainer((ViewGroup) holder.itemView, f);
    }
}
