package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.callback2.TextOptions;

/** Tab/page link of the envelope records screen (same behaviour as tablayout.TabMediator). */
public class TabMediator extends tablayout.TabMediator {
    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TextOptions options) {
        super(tabLayout, viewPager, options);
    }
}
