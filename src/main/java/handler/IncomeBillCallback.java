/*
 * Income tab of the bill list. It follows the same flow as the all tab but requests bills with
 * type 1. Page handling and record taps go to AllBillCallback's static helpers, which read and
 * write the fragment's page, data list and adapter.
 */
package handler;

import app.velmetix.bill.RecordClickListener;
import bill.BillResultCallback;
import com.chat.velmetix.fragment.IncomeFragment;
import com.chat.velmetix.model.BillMultiItem;
import loadmore.LoadMoreHelper;
import model.RedEnvelopeModel;

/** Bill tab "income": loads the next page, shows loaded pages and handles record taps. */
public final class IncomeBillCallback implements BillResultCallback, LoadMoreHelper.OnLoadMoreListener, RecordClickListener {
    public final IncomeFragment fragment;

    public IncomeBillCallback(IncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; applyPage rolls it back when the load fails.
        fragment.page++;
        RedEnvelopeModel.instance.requestBills(1, fragment.page, this);
    }

    @Override
    public void onBillResult(int code, Object item) {
        fragment.page = AllBillCallback.applyPage(fragment.adapter, fragment.dataList, fragment.page, code, item);
    }

    @Override
    public void onRecordClick(BillMultiItem.Record record) {
        AllBillCallback.openRecord(fragment.getContext(), record);
    }
}
