/*
 * Shows the wallet screen: a balance read from the app config and converted from an integer count
 * to a two-decimal string, above three bill lists in a pager switched by tabs. initView draws the
 * balance, builds the pager and its tab link, and subscribes accountCountListener to the
 * account-count event. onDestroy unsubscribes that same object. getViewBinding must succeed first,
 * since every other method casts and reads wkVBinding.
 */
package com.chat.velmetix;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.viewpager2.widget.ViewPager2;

import binding.ViewBinding;

import event.EventCenter;

import callback.ActivityCallback;

import click.EnvelopeDialogLauncher;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.UserLimitInfo;
import com.chat.velmetix.fragment.AllFragment;
import com.chat.velmetix.fragment.ExpenditureFragment;
import com.chat.velmetix.fragment.IncomeFragment;
import com.google.android.material.tabs.TabLayout;

import databinding.ActWalletBinding;

import app.ui.listeners.ViewClickListener;

import pager.TabFragmentAdapter;

import tablayout.TabMediator;

import app.callback2.TextOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class WalletActivity extends WKBaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept in a field so the exact instance passed to addListener in initView is also the one
     * passed to removeListener in onDestroy.
     */
    public final ActivityCallback accountCountListener = new ActivityCallback(this, 15);

    @Override
    public final ViewBinding getViewBinding() {
        // Each required view is looked up in turn; on the first null result, id still holds that
        // view's id, so the exception below names the missing one. balanceTv, titleTv and
        // walletTopBg are only checked for presence and are not passed to the binding.
        View view = getLayoutInflater().inflate(R.layout.act_wallet, null, false);
        int id = R.id.backIv;
        AppCompatImageView backIv = (AppCompatImageView) j_2.c(id, view);
        if (backIv != null) {
            id = R.id.balanceAmountTv;
            TextView balanceAmountTv = (TextView) j_2.c(id, view);
            if (balanceAmountTv != null) {
                id = R.id.balanceTv;
                if (j_2.c(id, view) != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) j_2.c(id, view);
                    if (tabLayout != null) {
                        id = R.id.titleTv;
                        if (j_2.c(id, view) != null) {
                            id = R.id.vp;
                            ViewPager2 vp = (ViewPager2) j_2.c(id, view);
                            if (vp != null) {
                                id = R.id.walletTopBg;
                                if (j_2.c(id, view) != null) {
                                    return new ActWalletBinding((LinearLayout) view, backIv, balanceAmountTv, tabLayout, vp);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();

        EnvelopeDialogLauncher.setOnClick(((ActWalletBinding) wkVBinding).backIv, new ViewClickListener(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();
        // The balance is drawn before the pager is built, so it shows the configured value even
        // before any account-count event arrives.
        displayAmount();
        String[] tabTitles = getResources().getStringArray(R.array.bill_tab);
        // Pages follow this list's order: position 0 is AllFragment, 1 IncomeFragment, 2
        // ExpenditureFragment.
        ArrayList fragments = new ArrayList<>(3);
        fragments.add(new AllFragment());
        fragments.add(new IncomeFragment());
        fragments.add(new ExpenditureFragment());
        ((ActWalletBinding) wkVBinding).vp.setUserInputEnabled(false);
        ((ActWalletBinding) wkVBinding).vp.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        
        // Swiping on vp is turned off just above, so pages cannot be changed by swiping.
        new TabMediator(((ActWalletBinding) wkVBinding).tabLayout, ((ActWalletBinding) wkVBinding).vp,
                new TextOptions(tabTitles, 3)).attach();

        // Registered under the "update_user_account_count" event key; other events do not reach
        // this callback. Removed again when the screen is destroyed.
        EventCenter.instance.addListener("update_user_account_count", accountCountListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same event key and field instance as the addListener call in initView.
        EventCenter.instance.removeListener("update_user_account_count", accountCountListener);
    }

    // 余额以分为单位，显示时换算为两位小数
    public final void displayAmount() {
        // The info is read at call time rather than cached, so each call redraws from whatever the
        // config holds then.
        UserLimitInfo userLimitInfo = com.chat.base.config.AppConfig.getUserLimitInfo();
        Log.d("WalletActivity", "displayAmount: "+userLimitInfo.account_count);
        // The fixed scale of 2 keeps trailing zeros: 12345 gives "123.45", 100 gives "1.00" and 5
        // gives "0.05".
        BigDecimal yuan = BigDecimal.valueOf(userLimitInfo.account_count)
                .divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP);
        ((ActWalletBinding) wkVBinding).balanceAmountTv.setText(yuan.toString());
    }

}
