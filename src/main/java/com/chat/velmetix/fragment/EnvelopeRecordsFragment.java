/*
 * Lists red envelope records of one kind, chosen by the "type" argument: 0 shows received records
 * through ReceivedEnvelopeAdapter, and any other value shows sent records through
 * SentEnvelopeAdapter. initView picks the adapter and its load-more listener. initData resets page
 * to 1 and calls requestData, which asks the service for that page with a fixed page size of 20.
 * Only one of the two adapter fields is set per instance.
 */
package com.chat.velmetix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.utils.executor.j_2;
import androidx.recyclerview.widget.RecyclerView;

import app.velmetix.bill.ReceivedEnvelopeAdapter;
import app.velmetix.bill.SentEnvelopeAdapter;

import binding.ViewBinding;

import com.chat.base.base.WKBaseFragment;
import com.chat.base.base.WKBaseModel;
import com.chat.velmetix.R;

import databinding.FragmentEnvelopeRecordsBinding;

import chat.dispatch.CallbackDispatcher;

import chat.util.Dispatcher;
import handler.RecordsLoadMoreListener;

import model.RedEnvelopeModel;
import model.RedEnvelopeService;

import java.util.ArrayList;

/**
 * 红包记录 页面
 */

public class EnvelopeRecordsFragment extends WKBaseFragment {


    public ReceivedEnvelopeAdapter recordAdapter;
    public SentEnvelopeAdapter expenditureAdapter;
    public int page;
    public int selectedIndex = RECORD_TYPE_RECEIVED;
    private static final int RECORD_TYPE_RECEIVED = 0;
    /**
     * Stays 0 when there are no arguments or no "type" key, since Bundle.getInt returns 0 for a
     * missing key; that value selects the received list.
     */
    public int recordType;

    @Override
    public final ViewBinding getViewBinding() {
        // On the first null lookup, id holds that view's id, so the exception names the missing
        // view.
        View view = getLayoutInflater().inflate(R.layout.fragment_envelope_recoders, null, false);
        int id = R.id.rv;
        RecyclerView rv = (RecyclerView) j_2.c(id, view);
        if (rv != null) {
            id = R.id.tvAmount;
            TextView tvAmount = (TextView) j_2.c(id, view);
            if (tvAmount != null) {
                id = R.id.tvTotalCount;
                TextView tvTotalCount = (TextView) j_2.c(id, view);
                if (tvTotalCount != null) {
                    return new FragmentEnvelopeRecordsBinding((LinearLayout) view, rv, tvAmount, tvTotalCount);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {
        super.initData();
        page = 1;
        requestData();
    }

    @Override
    public final void initView() {
        super.initView();

        if (getArguments() != null) {
            recordType = getArguments().getInt("type");
        }
        if (recordType == RECORD_TYPE_RECEIVED) {
            recordAdapter = new ReceivedEnvelopeAdapter(R.layout.item_bill_item, new ArrayList<>());
            ((FragmentEnvelopeRecordsBinding) wkVBinding).rv.setAdapter(recordAdapter);
            recordAdapter.setEmptyView(R.layout.layout_empty_view);
            // The load-more listener gets 0 here and 1 in the sent branch, one for each value of
            // recordType.
            recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new RecordsLoadMoreListener(this,0));
        } else {
            expenditureAdapter = new SentEnvelopeAdapter(R.layout.item_bill_item, new ArrayList<>());
            ((FragmentEnvelopeRecordsBinding) wkVBinding).rv.setAdapter(expenditureAdapter);
            expenditureAdapter.setEmptyView(R.layout.layout_empty_view);
            expenditureAdapter.getLoadMoreModule().setOnLoadMoreListener(new RecordsLoadMoreListener(this,1));
        }

    }

    /**
     * The service call is chosen by recordType, so this relies on initView having read the
     * arguments. The page sent is the current page field: page 3 asks for page 3 with a size of
     * 20.
     */
    public final void requestData() {
        com.google.common.base.c_2.v(new StringBuilder("requestData: ------------------page=="), page,
                "EnvelopeRecordsFragment");

        // Received records reply to a CallbackDispatcher with index 5, and sent records to a
        // Dispatcher with index 0.
        if (recordType == RECORD_TYPE_RECEIVED) {
            RedEnvelopeModel.instance.request(
                    WKBaseModel.createService(RedEnvelopeService.class).getReceivedRecords(page, 20),
                    new CallbackDispatcher(this,5));
        } else {
            RedEnvelopeModel.instance.request(
                    WKBaseModel.createService(RedEnvelopeService.class).getSentRecords(page, 20),
                    new Dispatcher(this,0));
        }
    }
}
