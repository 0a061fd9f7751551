/*
 * Lists the groups saved to the contacts and opens a group's chat when its row is tapped. initView
 * installs a change callback that rebuilds every row from adapter.data, and initData fetches the
 * list and hands it to the adapter.
 */
package com.chat.uikit.group;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.base.ItemListAdapter;

import java.util.List;

/** Groups saved to the contacts (GET group/my); a row opens the group's chat (DispatchListener's item child click). */
public class SavedGroupsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final ItemListAdapter<GroupEntity> adapter = new ItemListAdapter<>();
    public LinearLayout rows;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.groups);
        com.chad.library.adapter.base.f_2 list = new com.chad.library.adapter.base.f_2(0, adapter.data);
        app.callback2.DispatchListener open = new app.callback2.DispatchListener(this, 0);
        // start and count are ignored; each change rebuilds every row from the full data list.
        adapter.onChanged = (start, count) -> {
            rows.removeAllViews();
            for (int i = 0; i < adapter.data.size(); i++) {
                // The loop index is copied into a final local so the click lambda captures this
                // row's position.
                int position = i;
                GroupEntity group = adapter.data.get(i);
                TextView row = new TextView(this);
                // A non-empty remark is shown instead of the group's name.
                row.setText(TextUtils.isEmpty(group.remark) ? group.name : group.remark);
                row.setOnClickListener(v -> open.onItemChildClick(list, v, position));
                rows.addView(row);
            }
        };
    }

    public void initListener() {
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(group.GroupService.class).savedGroups(), new app.net.json.ResponseListener() {
            @SuppressWarnings("unchecked")
            public void onSuccess(Object o) {
                // The response is cast to a list of GroupEntity without a check.
                adapter.setItems((List<GroupEntity>) o);
            }

            public void onError2(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
