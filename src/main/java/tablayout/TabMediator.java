package tablayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.callback2.TextOptions;

/** Links a TabLayout to a ViewPager2: one tab per title, taps switch pages, paging selects tabs; the first tab's page shows first (the options' number is the callers' count of tabs). */
public class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TextOptions options;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TextOptions options) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.options = options;
    }

    public void attach() {
        tabLayout.removeAllTabs();
        for (String title : options.items) tabLayout.addTab(tabLayout.newTab().setText(title));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) tab.select();
            }
        });
    }
}
