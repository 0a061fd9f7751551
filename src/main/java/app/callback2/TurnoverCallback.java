/*
 * Merges one page of points-turnover data into IntegralFragment's item list. On success it logs
 * the groups, then works on a copy of the current items. Each group's records go after the last
 * record of that month's header, and a header is appended first when the month is new. The copy
 * then replaces the fragment's items, canLoadMore is set from the total, and the view is
 * refreshed. On error, or when the body or its group list is null, loading is cleared and the
 * fragment handles the result with the refresh flag.
 */
package app.callback2;

import android.util.Log;

import app.net.json.ResponseListener;
import com.chat.sign.model.IntegralItem;
import com.chat.sign.model.PointsTurnover;
import com.chat.sign.view.IntegralFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TurnoverCallback implements ResponseListener {

    public final IntegralFragment fragment;

    /**
     * Refresh flag for this request; passed on to handleLoadResult when no data is merged.
     */
    public final boolean refresh;

    public TurnoverCallback(IntegralFragment integralFragment, boolean z) {
        this.fragment = integralFragment;
        this.refresh = z;
    }

    @Override
    public final void onError2(int i2, String str) {
    IntegralFragment integralFragment = this.fragment;

    // Loading is cleared on every outcome, before the fragment is told.
    integralFragment.loading = false;
    IntegralFragment.handleLoadResult(integralFragment, this.refresh);
    }

    @Override
    public final void onSuccess(Object obj) {
    PointsTurnover result = (PointsTurnover) obj;
    IntegralFragment fragment = this.fragment;

    fragment.loading = false;
        // A null body or a null group list takes the same path as an error.
        if (result != null && result.getGroups() != null) {
        List<PointsTurnover.Groups> groups = result.getGroups();
        Log.e("SignInApplication", "================ Groups ================");
        Log.e("SignInApplication", "page=" + fragment.pageNo + ", groupsSize=" + groups.size());
        int i2 = 0;
    while (i2 < groups.size()) {
    PointsTurnover.Groups group = groups.get(i2);
        if (group == null) {
            Log.e("SignInApplication", "group[" + i2 + "] = null");
        } else {
            String month = group.getMonth();
      List<PointsTurnover.Groups.Records> records = group.getRecords();
    StringBuilder line = android.support.v4.media.session.f_2.v(i2, "group[", "], month=");

            line.append(month);
    line.append(", recordsSize=");

            line.append(records == null ? "null" : records.size());
            Log.e("SignInApplication", line.toString());
        }
    ++i2;
    }
    Log.e("SignInApplication", "==========================================");

    // The merge runs on a copy, and the fragment's list is written back in one clear-and-add step
    // afterwards.
    ArrayList items = fragment.items;
    List<IntegralItem> fragmentList = new ArrayList<IntegralItem>(items);
    // 月份 -> 该月分组标题在列表中的位置
    Map<String, Integer> monthPos = new HashMap<>();
    // Existing headers (type 1) are indexed by month; a null month is not indexed, and a later
    // header with the same month replaces the earlier index.
    for (int i3 = 0; i3 < fragmentList.size(); i3++) {
        IntegralItem existing = fragmentList.get(i3);
        if (existing.getItemType() == 1) {
        String month = existing.getMonthGroup().getMonth();
    if (month != null) {
        monthPos.put(month, i3);
    }
    }
    }
    if (!groups.isEmpty()) {
        for (PointsTurnover.Groups group : groups) {
        String month = group.getMonth();
    List<PointsTurnover.Groups.Records> groupRecords = group.getRecords();
    if (groupRecords != null) {
    if (!groupRecords.isEmpty()) {
    // Groups with null or empty records, or with a null or empty month, add nothing, not even a
    // header.
    if (month == null || month.isEmpty()) {
    continue;
    }
    int insertAfter;
    // A new month gets its header appended at the end, and its records land right after it.
    if (!monthPos.containsKey(month)) {
        fragmentList.add(new IntegralItem(group));
        insertAfter = (fragmentList.size() - 1);
        monthPos.put(month, insertAfter);
} else {
        // 找到该月最后一条记录的位置
        int idx = monthPos.get(month) + 1;
    while (true) {
    if (idx >= fragmentList.size()) {
                idx = fragmentList.size() - 1;
                break;
    }
    IntegralItem existingItem = fragmentList.get(idx);
        if (existingItem.getItemType() == 1) {
            idx--;
                break;
    }
    idx++;
    }
    insertAfter = idx;
    }
    ArrayList<IntegralItem> newItems = new ArrayList<>(groupRecords.size());
        for (PointsTurnover.Groups.Records record : groupRecords) {
        newItems.add(new IntegralItem(record));
    }
    // Records are inserted just after the found position, e.g. at 3 for Jan in the example above.
    int insertPos = insertAfter + 1;
    fragmentList.addAll(insertPos, newItems);
    int added = newItems.size();
    // 插入点之后的分组标题位置整体后移
    for (Map.Entry<String, Integer> entry : monthPos.entrySet()) {
        if (entry.getValue().intValue() >= insertPos) {
        entry.setValue(entry.getValue().intValue() + added);
    }
    }
    }
    }
    }
    }

    // The fragment's own list object is refilled in place.
    items.clear();
        items.addAll(fragmentList);
        Log.e("SignInApplication", "============= IntegralItems =============");
        Log.e("SignInApplication", "currentList.size=" + items.size());
    for (int i7 = 0; i7 < items.size(); i7++) {
    IntegralItem item = (IntegralItem) items.get(i7);
        if (item == null) {
            Log.e("SignInApplication", "position=" + i7 + ", item=null");
        } else {
        StringBuilder line = android.support.v4.media.session.f_2.v(i7, "position=",
                ", type=");
        line.append(item.getItemType());
    line.append(", hasMonthGroup=");
    line.append(item.getMonthGroup() != null);
    line.append(", hasRecord=");
    line.append(item.getRecord() != null);
    Log.e("SignInApplication", line.toString());
    }
    }
    Log.e("SignInApplication", "==========================================");

    // More records than the pages loaded so far (20 records a page) allow another page.
    if (fragment.pageNo * 20 < result.getTotal()) {
    // For example, with pageNo 2 and total 45, 40 < 45 so another page may load; with total 40 it
    // may not.
    fragment.canLoadMore = true;
    } else {
        fragment.canLoadMore = false;
    }
    // Only reached after a merge; the other paths end in handleLoadResult.
    IntegralFragment.refreshView(fragment);
    } else {
        IntegralFragment.handleLoadResult(fragment, this.refresh);
    }
    }
}
