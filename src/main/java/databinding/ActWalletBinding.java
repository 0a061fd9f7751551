/*
 * Holds references to the wallet screen's views: the back icon, the balance text, and a tab strip
 * paired with a pager. The constructor only stores the views it is given; it does not look them up
 * or check them for null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of the screen layout: root and the views the screen uses. */
public final class ActWalletBinding implements binding.ViewBinding, androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView backIv;
    public final TextView balanceAmountTv;
    public final TabLayout tabLayout;
    public final ViewPager2 vp;

    public ActWalletBinding(LinearLayout root, AppCompatImageView backIv, TextView balanceAmountTv, TabLayout tabLayout, ViewPager2 vp) {
        this.root = root;
        this.backIv = backIv;
        this.balanceAmountTv = balanceAmountTv;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }

    /**
     * One getRoot serves both ViewBinding interfaces the class implements.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
