/*
 * Pairs a TabLayout with a ViewPager2 under a LinearLayout root. It only holds references, so
 * linking tabs to pages is left to the code using it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * Arguments are stored as given.
     */
    public TabPagerBinding(
            LinearLayout rootView, TabLayout tabLayout, ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
