package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.callback2.TextOptions;

/** The tab/page link under this package's name: tablayout.TabMediator's behaviour (the screens use that one). */
public class TabMediator extends tablayout.TabMediator {
    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TextOptions options) {
        super(tabLayout, viewPager, options);
    }
}
