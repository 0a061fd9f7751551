/*
 * Holds a screen's inflated views, fixed at construction: a LinearLayout root with a back icon, a
 * tab strip and a pager. It serves as both the androidx ViewBinding and the app's own
 * binding.ViewBinding.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of the screen layout: root and the views the screen uses. */
public final class EnvelopeRecordsBinding implements androidx.viewbinding.ViewBinding, binding.ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView backView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public EnvelopeRecordsBinding(LinearLayout root, AppCompatImageView backView, TabLayout tabLayout, ViewPager2 pager) {
        this.root = root;
        this.backView = backView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    /**
     * A single method meets both interfaces, since they declare the same getRoot signature.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
