package com.chat.uikit.search;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import addfriend.AddFriendsBinding;
import app.auth.AuthView;
import app.chat.ui2.MenuClickListener;
import app.dispatch5.CallbackDispatcher;
import app.login.LoginPresenter;
import usersearch.SearchUserView;

/**
 * Finds users to add as friends: a phone or username typed in the search bar is searched
 * (LoginPresenter.queryAuthStatus); the found user's row applies (an input dialog for the remark)
 * or opens the user's detail (app.dispatch5.CallbackDispatcher kind 6), a friend's row its chat
 * (chat.dispatch.CallbackDispatcher). The scan entry opens the scanner.
 */
public class AddFriendsActivity extends WKBaseActivity<SimpleBinding> implements AuthView, SearchUserView {
    public SimpleBinding binding;
    /** Flag value of the default (scan) entry. */
    public static final int DEFAULT_FLAG = 0;
    /** Binding of the search bar (AddFriendsBinding: searchEt). */
    public Object searchBinding;
    public TextView scanTv;
    public RecyclerView listView;
    public SearchUserAdapter adapter;

    public static Object bindingForSearch(AddFriendsActivity activity) {
        return activity.searchBinding;
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText searchEt = new EditText(this);
        searchEt.setSingleLine();
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        box.addView(searchEt);
        searchBinding = new AddFriendsBinding(box, searchEt);
        scanTv = new TextView(this);
        box.addView(scanTv);
        listView = new RecyclerView(this);
        box.addView(listView);
        binding.content.addView(box);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.tab_menu_add_friends);
        ((AddFriendsBinding) searchBinding).searchEt.setHint(R.string.search_user_hint);
        scanTv.setText(R.string.tab_menu_scan);
        adapter = new SearchUserAdapter(new CallbackDispatcher(this, 6), R.id.avatarView, new chat.dispatch.CallbackDispatcher(this, 26));
        listView.setAdapter(adapter);
    }

    public void initListener() {
        ((AddFriendsBinding) searchBinding).searchEt.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = v.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) new LoginPresenter(this).queryAuthStatus(keyword);
            return true;
        });
        scanTv.setOnClickListener(new MenuClickListener(5));
    }

    @Override
    public void showUser(SearchUserEntity user) {
        if (!adapter.show(user)) showToast(R.string.search_user_none);
    }
}
