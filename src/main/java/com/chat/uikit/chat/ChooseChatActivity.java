package com.chat.uikit.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.f_2;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DispatchListener;
import app.chat.ui.ChannelListCallback;
import app.net.json.ResponseListener;
import chatpicker.ChooseChatItem;

/**
 * Lets the user pick chats (the friends) to forward to; a row tap checks it (DispatchListener kind
 * 5, which also shows the sure button with the count), and sure hands the chosen channels to the
 * callback the chooser was opened with (forward).
 */
public class ChooseChatActivity extends WKBaseActivity<SimpleBinding> {
    /** The callback of the chooser being opened (forward); taken by the screen when it starts. */
    private static ChannelListCallback pending;
    public SimpleBinding binding;
    /** Rows of the chooser (chat picker items). */
    public final List<Object> chatItems = new ArrayList<>();
    public final f_2 adapter = new f_2(0, chatItems);
    public ChannelListCallback callback;
    public TextView sureBtn;
    public LinearLayout rows;

    /** Opens the chooser; the chosen channels go to callback (such as a forward, CallbackDispatcher kind 17). */
    public static void forward(Activity from, ChannelListCallback callback) {
        pending = callback;
        from.startActivity(new Intent(from, ChooseChatActivity.class).putExtra("isChoose", true));
    }

    /** A dialog with a message and one OK button. */
    public void showSingleBtnDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        callback = pending;
        pending = null;
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        sureBtn = new TextView(this);
        sureBtn.setVisibility(android.view.View.INVISIBLE);
        box.addView(rows);
        box.addView(sureBtn);
        binding.content.addView(box);
    }

    public void initListener() {
        sureBtn.setOnClickListener(v -> {
            ArrayList<WKChannel> chosen = new ArrayList<>();
            for (Object o : chatItems) {
                if (((ChooseChatItem) o).checked) chosen.add((WKChannel) ((ChooseChatItem) o).conversation);
            }
            if (callback != null) callback.onChannelList(chosen);
            finish();
        });
    }

    @Override
    public void initData() {
        new WKBaseModel().request(WKBaseModel.createService(friend.ConversationService.class).syncFriends(0, 1000, 1), new ResponseListener() {
            public void onSuccess(Object o) {
                chatItems.clear();
                for (Object row : (List<?>) o) {
                    JSONObject friend = (JSONObject) row;
                    if (friend.getIntValue("is_deleted") == 1) continue;
                    WKChannel channel = new WKChannel(friend.getString("uid"), (byte) 1);
                    channel.channelName = friend.getString("name");
                    chatItems.add(new ChooseChatItem(channel));
                }
                showRows();
            }

            public void onError2(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void showRows() {
        rows.removeAllViews();
        DispatchListener toggle = new DispatchListener(this, 5);
        for (int i = 0; i < chatItems.size(); i++) {
            int position = i;
            ChooseChatItem item = (ChooseChatItem) chatItems.get(i);
            TextView row = new TextView(this);
            row.setText((item.checked ? "[x] " : "[ ] ") + ((WKChannel) item.conversation).channelName);
            row.setOnClickListener(v -> {
                toggle.onItemClick(adapter, v, position);
                showRows();
            });
            rows.addView(row);
        }
    }
}
