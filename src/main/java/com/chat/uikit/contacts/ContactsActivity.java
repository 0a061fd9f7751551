/*
 * The contacts tab: four fixed entry rows that open other screens, above a list of friends from
 * the friend sync. getViewBinding creates the two stacked containers, initView fills the entries
 * and initData fills the friends. Each answer replaces the earlier friend rows, and each friend
 * row opens the user detail screen with its uid. Deleted friends are skipped, and a row shows the
 * remark when there is one, otherwise the name.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.user.UserDetailActivity;
import com.chat.uikit.user.WKFileHelperActivity;
import com.chat.uikit.user.WKSystemTeamActivity;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.List;

import app.net.json.ResponseListener;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * The contacts list: the entries (new friends, labels, file helper, system team), then the friends
 * from the friend sync; a friend opens its detail.
 */
public class ContactsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public LinearLayout entries;
    public LinearLayout friends;

    /** Emits the channel (when there is one) and completes. */
    public static void subscribeChannel(ContactsActivity activity, WKChannel channel, ObservableEmitter<Object> emitter) {
        // A null channel completes the stream without emitting any item.
        if (channel != null) emitter.onNext(channel);
        emitter.onComplete();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.tab_contacts);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        friends = new LinearLayout(this);
        friends.setOrientation(LinearLayout.VERTICAL);
        box.addView(entries);
        box.addView(friends);
        binding.content.addView(box);
        return binding;
    }

    public void initView() {
        entry(R.string.new_friends, new Intent(this, NewFriendsActivity.class));
        // The labels entry reuses the contact picker, flagged with "fromLabel" so that its confirm
        // asks first and passes the choice on.
        entry(R.string.labels, new Intent(this, ChooseContactsActivity.class).putExtra("fromLabel", true));
        entry(R.string.file_helper, new Intent(this, WKFileHelperActivity.class));
        entry(R.string.system_team, new Intent(this, WKSystemTeamActivity.class));
    }

    /**
     * Each entry's intent is built once and reused on every tap.
     */
    private void entry(int title, Intent intent) {
        TextView row = new TextView(this);
        row.setText(title);
        row.setOnClickListener(v -> startActivity(intent));
        entries.addView(row);
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(friend.ConversationService.class).syncFriends(0, 1000, 1), new ResponseListener() {
            public void onSuccess(Object o) {
                // Clearing first keeps a repeated answer from duplicating rows.
                friends.removeAllViews();
                for (Object r : (List<?>) o) {
                    JSONObject friend = (JSONObject) r;
                    if (friend.getIntValue("is_deleted") == 1) continue;
                    TextView row = new TextView(ContactsActivity.this);
                    // E.g. remark "r1" with name "n1" shows r1; an empty or missing remark shows
                    // n1.
                    row.setText(TextUtils.isEmpty(friend.getString("remark")) ? friend.getString("name") : friend.getString("remark"));
                    // The uid is read from the captured JSON row at tap time and passed as the
                    // "uid" extra.
                    row.setOnClickListener(v -> startActivity(new Intent(ContactsActivity.this, UserDetailActivity.class).putExtra("uid", friend.getString("uid"))));
                    friends.addView(row);
                }
            }

            public void onError2(int code, String msg) {
                // An error only shows the message text; rows from any earlier load stay in place.
                showToast(msg);
            }
        });
    }
}
