/*
 * Shows a paged bill list in a RecyclerView, fetching the first page through RedEnvelopeModel with
 * 1 as the first argument, where AllFragment passes 0 and ExpenditureFragment -1. initView creates
 * adapter and initListener dereferences it, so initView must run first. Each IncomeBillCallback is
 * given this fragment and can reach its public page, adapter and dataList.
 */
package com.chat.velmetix.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.velmetix.bill.BillListAdapter;

import binding.ViewBinding;

import com.chat.base.base.WKBaseFragment;
import com.chat.velmetix.R;

import app.ui.binding.BillFragmentBinding;

import decoration.BillItemDecoration;

import handler.IncomeBillCallback;

import model.RedEnvelopeModel;

import java.util.ArrayList;

public class IncomeFragment extends WKBaseFragment {
    public BillListAdapter adapter;
    public int page=1;
    public ArrayList dataList=new ArrayList<>();
    @Override
    public final ViewBinding getViewBinding() {
        return BillFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
        adapter=new BillListAdapter();
        ((BillFragmentBinding)wkVBinding).recyclerView.addItemDecoration(new BillItemDecoration(getContext()));
        ((BillFragmentBinding)wkVBinding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((BillFragmentBinding)wkVBinding).recyclerView.setAdapter(adapter);
        // dataList starts empty, so the empty-view layout set next covers the first display.
        adapter.setList(dataList);
        adapter.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    public final void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new IncomeBillCallback(this));
        adapter.listener=new IncomeBillCallback(this);
    }

    @Override
    public final void initData() {
        // page goes back to 1 each time, so a repeated initData restarts from the first page.
        page=1;
        RedEnvelopeModel.instance.requestBills(1,page,new IncomeBillCallback(this));
    }
}
