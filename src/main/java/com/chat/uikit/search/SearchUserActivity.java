/*
 * Shows the result of one user lookup. initData asks LoginPresenter to query the phone from the
 * intent, and the found user arrives through showUser, the SearchUserView callback. showUser hands
 * the user to SearchUserAdapter. The adapter gets a kind-0 CallbackDispatcher for avatar and apply
 * taps, and avatarIv as the avatar id. It gets no row listener, so tapping the row itself does
 * nothing.
 */
package com.chat.uikit.search;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import app.auth.AuthView;
import app.dispatch5.CallbackDispatcher;
import app.login.LoginPresenter;
import usersearch.SearchUserView;

/**
 * Looks up a user by phone number (extra "phone", LoginPresenter.queryAuthStatus); the found
 * user's row applies or opens the user's detail (app.dispatch5.CallbackDispatcher, not kind 6).
 */
public class SearchUserActivity extends WKBaseActivity<SimpleBinding> implements AuthView, SearchUserView {
    public SimpleBinding binding;
    public RecyclerView listView;
    public SearchUserAdapter adapter;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        listView = new RecyclerView(this);
        binding.content.addView(listView);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.search_user);
        adapter = new SearchUserAdapter(new CallbackDispatcher(this, 0), R.id.avatarIv, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A missing extra passes null to the query.
        new LoginPresenter(this).queryAuthStatus(getIntent().getStringExtra("phone"));
    }

    @Override
    public void showUser(SearchUserEntity user) {
        // show returns false for a null user or one without data. The list is then emptied and the
        // none-found toast appears.
        if (!adapter.show(user)) showToast(R.string.search_user_none);
    }
}
