/*
 * A paged list of point turnover records for one type. newInstance stores the type in the
 * arguments, initView reads it back and sets up the adapter, and initData resets paging and
 * requests page 1. requestList sends getTurnover(pageNo, 20, type) through SignRepository with a
 * TurnoverCallback. The static helpers take the fragment and apply results either directly to the
 * adapter or through FragmentRunnable tasks posted to the RecyclerView. pageNo, loading,
 * canLoadMore, refreshing and items are shared with those helpers and with
 * IntegralActivity.reloadCurrentFragment.
 */
package com.chat.sign.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.base.base.WKBaseFragment;
import com.chat.base.base.WKBaseModel;
import com.chat.sign.R;
import com.chat.sign.model.IntegralItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import databinding.FragmentIntegralBinding;

import entity.ListItemType;

import app.callback2.DispatchListener;
import app.callback2.FragmentRunnable;
import app.callback2.IntegralAdapter;
import app.callback2.RoundedItemDecoration;
import app.callback2.TurnoverCallback;

import app.sign.SignApi;
import app.sign.SignRepository;

import java.util.ArrayList;

public class IntegralFragment extends WKBaseFragment<FragmentIntegralBinding> {

    /**
     * Turnover filter sent with every request. The activity creates pages with 0, 1 and -1.
     */
    public int type;
    /**
     * 1-based number of the page to request next.
     */
    public int pageNo = 1;
    public final ArrayList<ListItemType> items = new ArrayList<>();
    public IntegralAdapter adapter;
    /**
     * Set by requestList, which returns early while it is true. initData and reloadCurrentFragment
     * reset it.
     */
    public boolean loading = false;
    public boolean canLoadMore = true;
    public boolean refreshing = false;

    @Override
    public final FragmentIntegralBinding getViewBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_integral, null, false);
        int id = R.id.recyclerView;
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) j_2.c(id, rootView);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentIntegralBinding((LinearLayout) rootView, recyclerView);
    }

    @Override
    public final void initView() {
        // If no arguments are set, the type falls back to 0.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        adapter = new IntegralAdapter(null);
        adapter.B(IntegralItem.TYPE_HEADER, R.layout.item_integral_header);
        adapter.B(IntegralItem.TYPE_ITEM, R.layout.item_integral_item);
        wkVBinding.recyclerView.addItemDecoration(new RoundedItemDecoration(this.getContext()));
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        wkVBinding.recyclerView.setAdapter(adapter);
        adapter.z(new ArrayList<>());
        adapter.x(R.layout.layout_empty_view);
    }

    @Override
    public final void initData() {
        // Resets to the first page and clears loading so that the requestList call below is not
        // skipped.
        pageNo = 1;
        canLoadMore = true;
        loading = false;
        refreshing = true;
        items.clear();
        adapter.z(new ArrayList<>());
        adapter.o().g(true);
        requestList(true);
    }

    @Override
    public final void initListener() {
        adapter.o().h(new DispatchListener(this,0));
    }

    public final void requestList(final boolean isRefresh) {
        // Drops the call while a request is in flight. This method never clears the flag.
        if (loading) return;
        loading = true;
        refreshing = isRefresh;
        WKBaseModel model = SignRepository.INSTANCE;
        TurnoverCallback callback = new TurnoverCallback(this, isRefresh);
        // 20 records per page
        model.request(WKBaseModel.createService(SignApi.class).getTurnover(pageNo, 20, type), callback);
    }

    public static void onLoadMoreSuccess(IntegralFragment fragment) {
        // Skips the update when the binding or the adapter is not set.
        if (fragment.wkVBinding != null && fragment.adapter != null) {
            fragment.adapter.o().f();
            fragment.adapter.o().g(true);
        }
    }

    /**
     * For a refresh, this clears items and turns canLoadMore off. Otherwise it steps pageNo back
     * by one without going below 1 and keeps canLoadMore on: pageNo 3 becomes 2, and pageNo 1
     * stays 1.
     */
    public static void handleLoadResult(IntegralFragment fragment, boolean isRefresh) {
        if (isRefresh) {
            fragment.items.clear();
            fragment.canLoadMore = false;
            if (fragment.wkVBinding != null) {
                // View.post queues the work on the UI thread. Code 1 is used for the refresh
                // branch and code 2 for the other branch.
                fragment.wkVBinding.recyclerView.post(new FragmentRunnable(fragment, 1));
            }
        } else {
            if (fragment.pageNo > 1) fragment.pageNo--;
            fragment.canLoadMore = true;
            if (fragment.wkVBinding != null) {
                fragment.wkVBinding.recyclerView.post(new FragmentRunnable(fragment, 2));
            }
        }
    }

    public static void refreshView(IntegralFragment fragment) {
        if (fragment.wkVBinding != null) {
            fragment.wkVBinding.recyclerView.post(new FragmentRunnable(fragment, 0));
        }
    }

    public static void onRefreshSuccess(IntegralFragment fragment) {
        if (fragment.wkVBinding != null && fragment.adapter != null) {
            // The adapter receives a copy, so a later change to items, such as the clear in
            // reloadCurrentFragment, does not alter the list it holds.
            fragment.adapter.z(new ArrayList<>(fragment.items));
            if (fragment.refreshing) {  // 根据状态判断
                fragment.adapter.o().e();
            } else {
                fragment.adapter.o().e();
            }
            fragment.adapter.o().g(fragment.canLoadMore);
        }
    }

    public static void onRefreshEmpty(IntegralFragment fragment) {
        if (fragment.wkVBinding != null && fragment.adapter != null) {
            fragment.adapter.z(new ArrayList<>());
            fragment.adapter.o().e();
            fragment.adapter.o().g(false);
        }
    }

    /**
     * The type goes into the arguments bundle under "type", the key initView reads. Arguments
     * survive when the system recreates the fragment.
     */
    public static IntegralFragment newInstance(int type) {
        Bundle args = new Bundle();
        IntegralFragment fragment = new IntegralFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

}
