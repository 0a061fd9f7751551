package com.chat.uikit.contacts;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.base.ItemListAdapter;
import com.chat.uikit.base.SimpleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.friend.ChannelApiHolder;
import app.net.json.ResponseListener;
import friend.FriendModel;
import friend.FriendService;

/**
 * Friend requests received, loaded page by page (a pull up at the list's end loads the next, a pull
 * down at its top reloads the first: TaskDispatcher c / l); a row's button accepts it, a long press deletes it.
 */
public class NewFriendsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final NewFriendAdapter adapter = new NewFriendAdapter();
    public int page = 1;
    public LinearLayout rows;
    public SmartRefreshLayout refreshLayout;

    /** Request rows; b is the row list and w removes a row. */
    public static class NewFriendAdapter extends ItemListAdapter<Object> {
        public final List<Object> b = data;

        public void w(int position) {
            removeAt(position);
        }
    }

    /** Number of the latest load; answers of earlier loads that arrive later are dropped. */
    private int loads;

    /** Asks for a page of requests; the answer arrives in handleApplyList. */
    public void loadFriends(int page) {
        this.page = page;
        int load = ++loads;
        // The answer goes through EventDispatcher kind 7; the load's number rides as the extra.
        FriendModel.instance.request(WKBaseModel.createService(FriendService.class).applies(page, 20),
                new app.login.EventDispatcher(new app.dispatch.MuteSettingCallback(load, 7, this), 7));
    }

    /**
     * A page of requests arrived (extra: the load's number): the pull that asked for it ends, page 1
     * replaces the list, later pages append; a page shorter than 20 is the last.
     */
    public static void handleApplyList(NewFriendsActivity activity, Object extra, int code, List<?> list) {
        if (!extra.equals(activity.loads)) return;
        activity.refreshLayout.r(code == 200);
        activity.refreshLayout.s(code == 200);
        if (code != 200) return;
        if (activity.page == 1) activity.adapter.data.clear();
        if (list != null) activity.adapter.data.addAll(list);
        activity.refreshLayout.setNoMoreData(list == null || list.size() < 20);
        activity.adapter.notifyDataSetChanged();
    }

    /** Accepts a request; on success the row of its uid in the list as it is now (a reload may have replaced it) shows as added and the friend list is synced. */
    public void accept(NewFriendEntity entity) {
        JSONObject body = new JSONObject();
        body.put("token", entity.token);
        FriendModel.instance.request(WKBaseModel.createService(FriendService.class).sure(body), new ResponseListener() {
            public void onSuccess(Object o) {
                for (Object row : adapter.data) {
                    if (entity.apply_uid.equals(((NewFriendEntity) row).apply_uid)) ((NewFriendEntity) row).status = 1;
                }
                adapter.notifyDataSetChanged();
                ChannelApiHolder.instance.refreshFriends(null);
            }

            public void onError2(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void showRows() {
        rows.removeAllViews();
        for (Object o : adapter.data) {
            NewFriendEntity entity = (NewFriendEntity) o;
            LinearLayout row = new LinearLayout(this);
            TextView text = new TextView(this);
            text.setText(entity.apply_name + ": " + (entity.remark == null ? "" : entity.remark));
            Button accept = new Button(this);
            accept.setText(entity.status == 0 ? getString(com.chat.uikit.R.string.friend_accept) : getString(com.chat.uikit.R.string.friend_added));
            accept.setEnabled(entity.status == 0);
            accept.setOnClickListener(v -> accept(entity));
            // A long press offers to delete the request (CallbackDispatcher onClick).
            row.setOnLongClickListener(v -> {
                new android.app.AlertDialog.Builder(this)
                        .setItems(new CharSequence[]{getString(com.chat.uikit.R.string.delete)},
                                (dialog, which) -> new app.dispatch.CallbackDispatcher(24, new newfriend.NewFriendItemMenu(this), entity).onClick())
                        .show();
                return true;
            });
            row.addView(text);
            row.addView(accept);
            rows.addView(row);
        }
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(com.chat.uikit.R.string.new_friends);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        refreshLayout = new SmartRefreshLayout(this);
        refreshLayout.addView(scroll);
        binding.content.addView(refreshLayout);
        return binding;
    }

    public void initView() {
        adapter.onChanged = (start, count) -> showRows();
        loadFriends(1);
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new app.dispatch4.TaskDispatcher(this, 4));
        // A friendRequest command (see CmdDispatcher) reloads the first page.
        // The bus keeps the first endpoint of a sid, so each screen registers under its own.
        events.EventBus.instance.registerEndpoint(endpointSid(), "wk_refresh_mailList", 0, arg -> {
            page = 1;
            loadFriends(1);
            return null;
        });
    }

    private String endpointSid() {
        return "new_friends_" + System.identityHashCode(this);
    }

    @Override
    protected void onDestroy() {
        events.EventBus.instance.unregisterEndpoint(endpointSid());
        super.onDestroy();
    }
}
