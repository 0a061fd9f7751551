/*
 * Serves a ViewPager2 from a fixed list of fragment instances. The page count is the list size,
 * and page n is the list's n-th fragment.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import java.util.List;

/** Pager adapter over a fixed list of fragments. */
public final class PagerFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public PagerFragmentAdapter(x0_2 manager, Lifecycle lifecycle, List<Fragment> fragments) {
        super(manager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
