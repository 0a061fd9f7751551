// Stand-in for Material's TabLayoutMediator (not served here): links a TabLayout to a ViewPager2.
package dc;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.callback2.TextOptions;
import com.google.android.material.tabs.TabLayout;

/** a() fills the tab strip with one tab per title; tapping a tab shows its page. */
public class k_2 {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TextOptions options;

    public k_2(TabLayout tabLayout, ViewPager2 viewPager, TextOptions options) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.options = options;
    }

    /** Attaches: builds the tabs and selects options.index. */
    public void a() {
        tabLayout.removeAllViews();
        String[] items = options.items == null ? new String[0] : options.items;
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView tab = new TextView(tabLayout.getContext());
            tab.setText(items[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> select(index));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (items.length > 0) select(Math.max(0, Math.min(options.index, items.length - 1)));
    }

    private void select(int index) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView t = (TextView) tabLayout.getChildAt(i);
            t.setSelected(i == index);
            t.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
        viewPager.setCurrentItem(index, false);
    }
}
