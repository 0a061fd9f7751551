package com.chat.uikit.user;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch.UserDetailObserver;
import app.net.json.ResponseListener;
import app.scanner.ScanModelHolder;
import app.subtitle.ChatRequest;
import chatnav.ChatLauncher;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Profile of another user (extras "uid", "groupNo", "vercode"): name and remark, and for a friend
 * a button to chat and one to set the remark (SetUserRemarkActivity), else one to ask for
 * friendship; in a group, the member settings and the mute (SingleMuteActivity). A timer
 * (UserDetailObserver) refreshes it so an accepted request shows without reopening.
 */
public class UserDetailActivity extends WKBaseActivity<SimpleBinding> implements app.net.json.ResultCallback {
    /** Seconds between refreshes. */
    public static final long REFRESH_SECONDS = 2;
    public SimpleBinding binding;
    public String uid;
    public String groupNo;
    public TextView nameTv;
    public TextView remarkTv;
    public Button actionBtn;
    /** For a friend: opens SetUserRemarkActivity. */
    public Button remarkBtn;
    /** In a group ("groupNo"): the member settings (make an ordinary member). */
    public Button memberBtn;
    /** In a group: how long the member is muted (SingleMuteActivity). */
    public Button muteBtn;

    /** The member change answered (through TaskCallbackAdapter and MultiDelegate kind 5). */
    @Override
    public void onResult(int code, String msg) {
        showToast(code == 200 ? getString(R.string.member_updated) : msg);
    }
    public boolean isFriend;
    public Disposable timerDisposable;

    /** A timer tick: loads the user again (the screen knows its uid; the observer's number is not used). */
    public static void onTimerTick(UserDetailActivity activity, long userId) {
        activity.load();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.user_detail);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        nameTv = new TextView(this);
        remarkTv = new TextView(this);
        actionBtn = new Button(this);
        rows.addView(nameTv);
        rows.addView(remarkTv);
        rows.addView(actionBtn);
        remarkBtn = new Button(this);
        remarkBtn.setText(R.string.set_remark);
        remarkBtn.setVisibility(android.view.View.GONE);
        rows.addView(remarkBtn);
        memberBtn = new Button(this);
        memberBtn.setText(R.string.member_settings);
        rows.addView(memberBtn);
        muteBtn = new Button(this);
        muteBtn.setText(R.string.member_mute);
        rows.addView(muteBtn);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        uid = getIntent().getStringExtra("uid");
        groupNo = getIntent().getStringExtra("groupNo");
        memberBtn.setVisibility(groupNo == null ? android.view.View.GONE : android.view.View.VISIBLE);
        muteBtn.setVisibility(memberBtn.getVisibility());
    }

    public void initListener() {
        memberBtn.setOnClickListener(v -> new android.app.AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.member_make_ordinary)},
                        (dialog, which) -> new util.executor.TaskCallbackAdapter(this, 0).onItemClick(which))
                .show());
        muteBtn.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.chat.uikit.group.SingleMuteActivity.class).putExtra("groupId", groupNo).putExtra("uid", uid)));
        remarkBtn.setOnClickListener(v -> startActivity(new android.content.Intent(this, SetUserRemarkActivity.class).putExtra("channelId", uid)));
        actionBtn.setOnClickListener(v -> {
            if (isFriend) {
                ChatLauncher.instance.open(new ChatRequest(this, uid, (byte) 1, 0L, false));
                return;
            }
            ScanModelHolder.model.addFriend(uid, getIntent().getStringExtra("vercode"), "", (code, msg) -> {
                if (code != 200) showToast(msg);
                else showToast(getString(R.string.friend_apply_sent));
            });
        });
    }

    @Override
    public void initData() {
        load();
        Observable.interval(REFRESH_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDetailObserver(this, 0));
    }

    /** Asks for the user's channel (name) and the friend list (friendship and remark). */
    public void load() {
        new WKBaseModel().request(WKBaseModel.createService(friend.ConversationService.class).syncFriends(0, 1000, 1), new ResponseListener() {
            public void onSuccess(Object o) {
                JSONObject row = null;
                for (Object r : (List<?>) o) {
                    if (uid.equals(((JSONObject) r).getString("uid")) && ((JSONObject) r).getIntValue("is_deleted") == 0) row = (JSONObject) r;
                }
                isFriend = row != null;
                remarkTv.setText(row == null ? "" : row.getString("remark"));
                actionBtn.setText(isFriend ? R.string.send_msg : R.string.add_friend);
                remarkBtn.setVisibility(isFriend ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            public void onError2(int code, String msg) {
            }
        });
        new com.chat.base.common.CommonModel().getChannelInfo(uid, (byte) 1, (code, msg, info) -> {
            if (code == 200 && info != null) nameTv.setText(info.name);
            // Only the first load tells a failure; the timer's refreshes keep what was shown.
            else if (nameTv.getText().length() == 0) showToast(msg);
        });
    }
}
