package com.chat.uikit.contacts;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.base.ItemListAdapter;

import java.util.List;

/** Friend requests received, loaded page by page. */
public class NewFriendsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final NewFriendAdapter adapter = new NewFriendAdapter();
    public int page = 1;

    /** Request rows; b is the row list and w removes a row. */
    public static class NewFriendAdapter extends ItemListAdapter<Object> {
        public final List<Object> b = data;

        public void w(int position) {
            removeAt(position);
        }
    }

    /** Asks for a page of requests; the answer arrives in handleApplyList. */
    public void loadFriends(int page) {
        this.page = page;
    }

    /** A page of requests arrived: page 1 replaces the list, later pages append. */
    public static void handleApplyList(NewFriendsActivity activity, Object extra, int code, List<?> list) {
        if (code != 200) return;
        if (activity.page == 1) activity.adapter.data.clear();
        if (list != null) activity.adapter.data.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        loadFriends(1);
    }

    public void initListener() {
    }
}
