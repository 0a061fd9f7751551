/*
 * Shows the user's point balance above three turnover lists that sit in tabs. getViewBinding
 * inflates the layout and checks that each required view is present. initView fills in the balance
 * from AppConfig and builds IntegralFragment pages for types 0, 1 and -1 in a ViewPager2 whose
 * tabs are labelled from integral_tab. It also registers pointCountListener for
 * "update_user_point_count", and onDestroy removes it. reloadCurrentFragment resets the visible
 * page's paging state and requests its first page again.
 */
package com.chat.sign.view;

import launcher.EnvelopeDialogLauncher;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimitInfo;
import com.chat.sign.R;
import com.google.android.material.tabs.TabLayout;

import databinding.ActivityIntegralBinding;

import dc.k_2;

import app.callback2.IntegralClickListener;
import app.callback2.SignInCallback;
import app.callback2.TextOptions;

import pager.IntegralPagerAdapter;

import event.EventCenter;

import java.util.ArrayList;

public class IntegralActivity extends WKBaseActivity<ActivityIntegralBinding> {

    /**
     * Index of the tab selected at start, passed into TextOptions together with the tab labels.
     */
    public static final int defaultTab = 0;
    /**
     * Pages are stored in tab order. reloadCurrentFragment indexes this list with the pager's
     * current item, so its order must match the adapter's.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>(3);
    /**
     * The same instance is added in initView and removed in onDestroy, which lets the removal
     * match the registration.
     */
    public final SignInCallback pointCountListener = new SignInCallback(this);

    @Override
    public final ActivityIntegralBinding getViewBinding() {
        // Inflated without a parent. The root must be a LinearLayout, because the binding
        // constructor receives it through that cast.
        View rootView = getLayoutInflater().inflate(R.layout.act_integral, null, false);
        // id is reassigned before each lookup. When a lookup fails, id still holds that view's id,
        // and the exception below names it.
        int id = R.id.backIv;
        AppCompatImageView backIv = (AppCompatImageView) j_2.c(id, rootView);
        if (backIv != null) {
            id = R.id.balanceAmountTv;
            TextView balanceAmountTv = (TextView) j_2.c(id, rootView);
            if (balanceAmountTv != null) {
                id = R.id.balanceTv;
                // balanceTv, titleTv and walletTopBg are only checked for presence and are not
                // passed into the binding.
                if ((TextView) j_2.c(id, rootView) != null) {
                    id = R.id.signTv;
                    TextView signTv = (TextView) j_2.c(id, rootView);
                    if (signTv != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) j_2.c(id, rootView);
                        if (tabLayout != null) {
                            id = R.id.titleTv;
                            if ((TextView) j_2.c(id, rootView) != null) {
                                id = R.id.vp;
                                ViewPager2 vp = (ViewPager2) j_2.c(id, rootView);
                                if (vp != null) {
                                    id = R.id.walletTopBg;
                                    if ((AppCompatImageView) j_2.c(id, rootView) != null) {
                                        return new ActivityIntegralBinding((LinearLayout) rootView, backIv, balanceAmountTv, signTv, tabLayout, vp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The back icon and the sign text share IntegralClickListener and are told apart by the
        // second argument, 0 or 1.
        EnvelopeDialogLauncher.setOnClick(wkVBinding.backIv, new IntegralClickListener(this, 0));
        EnvelopeDialogLauncher.setOnClick(wkVBinding.signTv, new IntegralClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        displayIntegral();
        String[] stringArray = getResources().getStringArray(R.array.integral_tab);
        // Clearing first keeps the list at exactly three pages if initView runs again.
        fragments.clear();
        fragments.add(IntegralFragment.newInstance(0));
        fragments.add(IntegralFragment.newInstance(1));
        fragments.add(IntegralFragment.newInstance(-1));
        // With user input off, swipes cannot change the page.
        wkVBinding.vp.setUserInputEnabled(false);
        wkVBinding.vp.setAdapter(new IntegralPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        new k_2(wkVBinding.tabLayout, wkVBinding.vp, new TextOptions(stringArray, defaultTab)).a();
        // Removed again when the screen is destroyed.
        EventCenter.instance.addListener("update_user_point_count", pointCountListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.instance.removeListener("update_user_point_count", pointCountListener);
    }

    public final void displayIntegral(){
        // Uses the cached user limit info from AppConfig instead of requesting it, and writes
        // point_count as text into the balance view.
        UserLimitInfo userLimit = AppConfig.getUserLimitInfo();
        Log.d("UserLimit", "displayIntegral: userLimit=="+userLimit.toString());
        Log.d("UserLimit", "displayIntegral: point_count=="+userLimit.point_count);
        wkVBinding.balanceAmountTv.setText(String.valueOf(userLimit.point_count));
    }

    /**
     * Takes the activity as a parameter. The bounds check rejects a current item outside the list,
     * and isAdded skips pages that are not attached. loading is forced to false so that
     * requestList is not blocked by an earlier flag. For example, on tab 2 the page for type -1
     * reloads from page 1 with its items cleared.
     */
    public static void reloadCurrentFragment(IntegralActivity activity) {
        int currentItem = activity.wkVBinding.vp.getCurrentItem();
        if (currentItem >= 0 && currentItem < activity.fragments.size()) {
            Fragment fragment = activity.fragments.get(currentItem);
            if (fragment instanceof IntegralFragment && fragment.isAdded()) {
                IntegralFragment integralFragment = (IntegralFragment) fragment;
                integralFragment.pageNo = 1;
                integralFragment.canLoadMore = true;
                integralFragment.loading = false;
                integralFragment.refreshing = true;
                integralFragment.items.clear();
                integralFragment.requestList(true);
            }
        }
    }

}
