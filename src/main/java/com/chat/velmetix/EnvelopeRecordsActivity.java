/*
 * Shows red envelope records in two tabs, received and sent. Each tab is an
 * EnvelopeRecordsFragment told which list to show by an integer "type" argument. getViewBinding
 * checks the layout's views and builds the binding. initView creates both fragments, puts them in
 * a ViewPager2 with swiping turned off and links the pager to the TabLayout, so only tab taps
 * change pages. initListener attaches the back view's click listener.
 */
package com.chat.velmetix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.EnvelopeDialogLauncher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.c_2;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.base.WKBaseActivity;
import com.chat.velmetix.fragment.EnvelopeRecordsFragment;
import com.google.android.material.tabs.TabLayout;

import tablayout.TabMediator;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ViewClickListener;

import binding.EnvelopeRecordsBinding;

import app.callback2.TextOptions;

import adapter.PagerFragmentAdapter;

/**
 * 红包记录
 */
public class EnvelopeRecordsActivity extends WKBaseActivity<EnvelopeRecordsBinding> {
    public static final int NONE = 0;

    @Override
    public final EnvelopeRecordsBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.act_envelop_recoders, null, false);
        // missingId tracks the last id looked up, so the exception names the view that was not
        // found.
        int missingId = R.id.backIv;
        AppCompatImageView backIv = (AppCompatImageView) j_2.c(missingId, root);
        if (backIv != null) {
            missingId = R.id.tabType;
            TabLayout tabType = (TabLayout) j_2.c(missingId, root);
            if (tabType != null) {
                missingId = R.id.vpEnvelope;
                ViewPager2 vpEnvelope = (ViewPager2) j_2.c(missingId, root);
                if (vpEnvelope != null) {
                    // walletTopBg must exist in the layout, but it is not passed to the binding.
                    missingId = R.id.walletTopBg;
                    if (j_2.c(missingId, root) != null) {
                        return new EnvelopeRecordsBinding((LinearLayout) root, backIv, tabType, vpEnvelope);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override

    public final void initView() {
        super.initView();
        c_2.y(getWindow());
        // Label order must match fragment order below: index 0 is received and index 1 is sent.
        String[] tabsTxt = new String[]{
                getString(R.string.red_envelop_received),
                getString(R.string.red_envelop_send)
        };
        List<Fragment> fragments = new ArrayList<>(2);
        Bundle receivedRecordBundle = new Bundle();
        // Type 0 selects received records; the second fragment gets type 1 for sent records.
        receivedRecordBundle.putInt("type", 0);
        Fragment receivedRecordFragment = new EnvelopeRecordsFragment();
        receivedRecordFragment.setArguments(receivedRecordBundle);
        fragments.add(receivedRecordFragment);
        Bundle sendRecordBundle = new Bundle();
        sendRecordBundle.putInt("type", 1);
        Fragment sendRecordFragment = new EnvelopeRecordsFragment();
        sendRecordFragment.setArguments(sendRecordBundle);
        fragments.add(sendRecordFragment);
        // With swiping off, pages change only through the tabs.
        wkVBinding.pager.setUserInputEnabled(false);
        wkVBinding.pager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        // TabMediator connects the tab layout to the pager and labels the tabs from tabsTxt.
        new TabMediator(wkVBinding.tabLayout, wkVBinding.pager, new TextOptions(tabsTxt, 1)).attach();
    }

    @Override
    public final void initListener() {
        super.initListener();
        EnvelopeDialogLauncher.setOnClick(wkVBinding.backView, new ViewClickListener(this, 0));
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(R.string.red_envelope_records);
    }
}
