/*
 * Fragment base whose view is the root of the binding from getViewBinding, found through
 * WKBaseActivity.rootOf; once the view exists, initView, initListener and initData run in that
 * order.
 */
package com.chat.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Base fragment: its view comes from the view binding, then initView, initListener and initData run. */
public abstract class WKBaseFragment<VB> extends Fragment {
    public VB wkVBinding;

    public abstract VB getViewBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh binding replaces wkVBinding on each onCreateView, so a recreated view gets a new
        // binding; rootOf throws IllegalStateException when the binding has no root.
        wkVBinding = getViewBinding();
        return WKBaseActivity.rootOf(wkVBinding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {}

    public void initListener() {}

    public void initData() {}
}
