/*
 * Each page gets a fresh FrameLayout with a generated id. Binding places that position's fragment
 * into the container through a fragment transaction, first pulling it out of any other container
 * it still occupies. IntegralPagerAdapter uses this adapter unchanged.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** ViewPager2 adapter showing one fragment per page, each in its own container. */
public class TabFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final x0_2 fragmentManager;
    public final Object lifecycle;
    public final List<? extends Fragment> fragments;

    public TabFragmentAdapter(x0_2 fragmentManager, Object lifecycle, List<? extends Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        this.fragments = fragments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // Pages must fill the pager, so the container matches its parent in both directions.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fragment transactions find their container by view id, so each holder needs its own id
        // to keep pages from landing in one another.
        container.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // op 2 = replace; g() commits
        Fragment fragment = fragments.get(position);
        // An added fragment keeps its container id: in another holder it is removed (op 3) first.
        if (fragment.isAdded() && fragment.getId() != holder.itemView.getId()) {
            // Example: fragment 0 sits in a container with id 101. When a recycled holder with id
            // 102 binds position 0, the ids differ, so the fragment is removed before it is placed
            // in 102.
            a_2 removal = new a_2(fragmentManager);
            removal.d(0, fragment, null, 3);
            removal.g();
        }
        a_2 transaction = new a_2(fragmentManager);
        transaction.d(holder.itemView.getId(), fragment, null, 2);
        transaction.g();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
