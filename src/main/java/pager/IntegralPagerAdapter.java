package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;

import java.util.List;

/** Pages of the points (integral) screen: all, income and expenditure records. */
public class IntegralPagerAdapter extends TabFragmentAdapter {
    public IntegralPagerAdapter(x0_2 fragmentManager, Object lifecycle, List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle, fragments);
    }
}
