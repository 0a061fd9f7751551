/*
 * Screen for sending a red envelope to a group, with an equal-split tab and a lucky-split tab.
 * initView reads the target channel from the intent. It gives each SendEnvelopeFragment that
 * channel plus a split type string, then wires both fragments to the tabs through a ViewPager2
 * that cannot be swiped. The binding from getViewBinding must already exist at that point.
 */
package com.chat.velmetix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.base.WKBaseActivity;
import com.chat.velmetix.fragment.SendEnvelopeFragment;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.wukongim.entity.WKChannel;

import tablayout.TabMediator;

import app.callback2.TextOptions;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TabPagerBinding;

import adapter.PagerFragmentAdapter;

/**
 * 群红包发送界面
 */
public class GroupSendActivity extends WKBaseActivity<TabPagerBinding> {
    public static final int NONE = 0;
    /**
     * Read from the "channel" extra; null when absent, and then passed as null to both fragments.
     */
    public WKChannel channel;

    @Override
    public final TabPagerBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.act_group_send_envelope, null, false);
        int missingId = R.id.tabType;
        TabLayout tabType = (TabLayout) j_2.c(missingId, root);
        if (tabType != null) {
            missingId = R.id.tvBottom;
            // tvBottom must exist in the layout but is not kept in the binding.
            if (j_2.c(missingId, root) != null) {
                missingId = R.id.vpEnvelope;
                ViewPager2 vpEnvelope = (ViewPager2) j_2.c(missingId, root);
                if (vpEnvelope != null) {
                    return new TabPagerBinding((LinearLayout) root, tabType, vpEnvelope);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override

    public final void initView() {
        super.initView();
        channel =getParcelableExtraSafe(getIntent(),"channel", WKChannel.class);
        // Labels follow the fragment order: the normal tab is EQUAL_SPLIT and the luck tab is
        // LUCKY_SPLIT.
        String[] tabsTxt = new String[]{
                getString(R.string.normal_tab_text),
                getString(R.string.luck_tab_text)
        };
        List<Fragment> fragments = new ArrayList<>(2);
        Bundle equalBundle = new Bundle();
        equalBundle.putString("type", "EQUAL_SPLIT");
        // Each fragment gets its own Bundle, both holding the same channel object.
        equalBundle.putParcelable("channel", channel);
        Fragment equalFragment = new SendEnvelopeFragment();
        equalFragment.setArguments(equalBundle);
        fragments.add(equalFragment);
        Bundle luckyBundle = new Bundle();
        luckyBundle.putString("type", "LUCKY_SPLIT");
        luckyBundle.putParcelable("channel", channel);
        Fragment luckyFragment = new SendEnvelopeFragment();
        luckyFragment.setArguments(luckyBundle);
        fragments.add(luckyFragment);
        // Swiping is disabled so only the tabs switch between the two split modes.
        wkVBinding.pager.setUserInputEnabled(false);
        wkVBinding.pager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        new TabMediator(wkVBinding.tabLayout, wkVBinding.pager, new TextOptions(tabsTxt, 2)).attach();
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(R.string.send_red_envelope);
    }

}
