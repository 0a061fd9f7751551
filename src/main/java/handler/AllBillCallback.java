/*
 * Drives the "all" tab of the bill list. onLoadMore bumps the fragment's page and requests it with
 * type 0. onBillResult feeds the answer to applyPage, and applyPage's return value becomes the
 * fragment's page. A tapped record opens the detail screen. The fragment's page, dataList and
 * adapter are shared state that applyPage reads and writes; the expenditure and income tabs reuse
 * both static helpers.
 */
package handler;

import app.velmetix.bill.RecordClickListener;
import bill.BillResultCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.velmetix.fragment.AllFragment;
import com.chat.velmetix.model.BillListItem;
import com.chat.velmetix.model.BillMultiItem;
import java.util.ArrayList;
import java.util.List;
import loadmore.LoadMoreHelper;
import model.RedEnvelopeModel;

/** Bill tab "all": loads the next page, shows loaded pages and handles record taps. */
public final class AllBillCallback implements BillResultCallback, LoadMoreHelper.OnLoadMoreListener, RecordClickListener {
    public final AllFragment fragment;

    public AllBillCallback(AllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The page is bumped before the request, so a failed answer has to step it back, which
        // applyPage does.
        fragment.page++;
        RedEnvelopeModel.instance.requestBills(0, fragment.page, this);
    }

    @Override
    public void onBillResult(int code, Object item) {
        fragment.page = applyPage(fragment.adapter, fragment.dataList, fragment.page, code, item);
    }

    @Override
    public void onRecordClick(BillMultiItem.Record record) {
        openRecord(fragment.getContext(), record);
    }

    /** Opens the bill detail screen for a record. */
    static void openRecord(android.content.Context context, BillMultiItem.Record record) {
        if (context == null || record == null) return;
        android.content.Intent intent = new android.content.Intent(context, com.chat.velmetix.BillDetailActivity.class);
        intent.putExtra("bill", (android.os.Parcelable) (Object) record);
        context.startActivity(intent);
    }

    /**
     * Flattens a bill page (month groups, each with its records) into header and record rows,
     * appends them (page 1 replaces) and updates load-more; returns the page to keep.
     */
    static int applyPage(com.chad.library.adapter.base.BaseQuickAdapter adapter, List data, int page, int code, Object item) {
        LoadMoreHelper more = adapter.getLoadMoreModule();
        if (code != 200) {
            more.loadMoreStatus = com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail;
            adapter.notifyDataSetChanged();
            // Undoes the bump from onLoadMore so the retry asks for the same page: a failure on
            // page 3 returns 2, while page 1 stays 1.
            return page > 1 ? page - 1 : page;
        }
        List<BillListItem> rows = new ArrayList<>();
        JSONObject root = item == null ? null : (JSONObject) JSON.toJSON(item);
        // Takes the first JSONArray value of the object, whatever its key; if there is none, no
        // rows are built and the page counts as empty.
        JSONArray groups = root == null ? null : firstArray(root);
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                JSONObject g = groups.getJSONObject(i);
                rows.add(new BillListItem(g.toJavaObject(BillMultiItem.MonthGroup.class)));
                JSONArray records = firstArray(g);
                if (records == null) continue;
                for (int j = 0; j < records.size(); j++) {
                    rows.add(new BillListItem(records.getJSONObject(j).toJavaObject(BillMultiItem.Record.class)));
                }
            }
        }
        // Page 1 or lower means a fresh load, so earlier rows are dropped before appending.
        if (page <= 1) data.clear();
        data.addAll(rows);
        // setList copies the rows into the adapter.
        adapter.setList(data);
        // An empty page ends load-more; any rows leave it open for the next page.
        more.loadMoreStatus = rows.isEmpty() ? com.chad.library.adapter.base.loadmore.LoadMoreStatus.End
                : com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete;
        adapter.notifyDataSetChanged();
        return page;
    }

    private static JSONArray firstArray(JSONObject o) {
        // Returns the first array in the object's iteration order, or null when the object holds
        // none.
        for (Object v : o.values()) if (v instanceof JSONArray) return (JSONArray) v;
        return null;
    }
}
