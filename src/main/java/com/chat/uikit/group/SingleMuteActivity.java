/*
 * Lets the owner pick a mute duration for one member and saves it. initView builds the duration
 * options from two resource arrays and installs a row renderer that marks the adapter's selected
 * option. initListener sends the chosen duration when the confirm button is pressed. Taps on rows
 * go through DispatchListener, which is expected to set the adapter's selection.
 */
package com.chat.uikit.group;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.base.ItemListAdapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mute.MuteOption;

/**
 * Chooses how long one member is muted (extras "groupId", "uid", from the member's detail in the
 * group): a tapped duration is chosen through DispatchListener, the answer to the save goes to
 * chat.dispatch.CallbackDispatcher.
 */
public class SingleMuteActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Position of the chosen duration. */
    public static int selectedPosition;
    public final MuteAdapter adapter = new MuteAdapter();
    public String groupId;
    public String uid;
    public LinearLayout rows;
    public Button saveBtn;

    /** Mute durations; selected is the chosen one. */
    public static class MuteAdapter extends ItemListAdapter<MuteOption> {
        public MuteOption selected;
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        saveBtn = new Button(this);
        saveBtn.setText(R.string.sure);
        form.addView(rows);
        form.addView(saveBtn);
        binding.content.addView(form);
        return binding;
    }

    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        uid = getIntent().getStringExtra("uid");
        binding.titleTv.setText(R.string.member_mute);
        String[] texts = getResources().getStringArray(R.array.member_mute_texts);
        int[] seconds = getResources().getIntArray(R.array.member_mute_seconds);
        com.chad.library.adapter.base.f_2 list = new com.chad.library.adapter.base.f_2(0, adapter.data);
        app.callback2.DispatchListener pick = new app.callback2.DispatchListener(this, 0);
        adapter.onChanged = (start, count) -> {
            rows.removeAllViews();
            for (int i = 0; i < adapter.data.size(); i++) {
                int position = i;
                MuteOption option = adapter.data.get(i);
                TextView row = new TextView(this);
                // The marker compares by reference with adapter.selected, so only the exact chosen
                // option object gets "[x]".
                row.setText((option == adapter.selected ? "[x] " : "[ ] ") + option.text);
                row.setOnClickListener(v -> pick.onItemClick(list, v, position));
                rows.addView(row);
            }
        };
        java.util.List<MuteOption> options = new java.util.ArrayList<>();
        // Texts and seconds are paired by index; the seconds array needs at least as many entries
        // as the texts, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < texts.length; i++) options.add(new MuteOption(texts[i], seconds[i]));
        adapter.setItems(options);
    }

    public void initListener() {
        saveBtn.setOnClickListener(v -> {
            // With no duration chosen the button does nothing.
            if (adapter.selected == null) return;
            JSONObject body = new JSONObject();
            body.put("member_uid", uid);
            // A zero duration sends action 0 and any other sends 1; for example, 3600 seconds
            // sends action 1 with key 3600.
            body.put("action", adapter.selected.seconds == 0 ? 0 : 1);
            body.put("key", adapter.selected.seconds);
            new WKBaseModel().request(WKBaseModel.createService(group.GroupService.class).muteMember(groupId, body),
                    new account.CallbackAdapter(new chat.dispatch.CallbackDispatcher(this, 0), 0));
        });
    }
}
