/*
 * Holds references to the views of a balance screen: the back icon, the balance text, the sign
 * text, and tabs above a pager. The constructor stores the views exactly as the caller passes
 * them, with no lookup and no null check.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of the screen layout: root and the views the screen uses. */
public final class ActivityIntegralBinding implements androidx.viewbinding.ViewBinding, binding.ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView backIv;
    public final TextView balanceAmountTv;
    public final TextView signTv;
    public final TabLayout tabLayout;
    public final ViewPager2 vp;

    public ActivityIntegralBinding(LinearLayout root, AppCompatImageView backIv, TextView balanceAmountTv, TextView signTv, TabLayout tabLayout, ViewPager2 vp) {
        this.root = root;
        this.backIv = backIv;
        this.balanceAmountTv = balanceAmountTv;
        this.signTv = signTv;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }

    /**
     * This single getRoot method meets both ViewBinding interfaces with the same root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
