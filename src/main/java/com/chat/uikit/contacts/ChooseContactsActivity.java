/*
 * Lets the user pick friends from the friend sync and hands the choice back. initData loads
 * friends into contacts, skipping deleted ones and the uid given in "unVisibleUIDs", then runs a
 * dispatcher step. The adapter's change hook redraws one checkbox per row, and each checkbox keeps
 * selectedUids in step with its state. In single-choice mode, checking one box unchecks all the
 * others. Confirming either returns through a dispatcher step or, when opened with "fromLabel",
 * asks first and passes the chosen channels on.
 */
package com.chat.uikit.contacts;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import android.content.Intent;

import com.chat.uikit.base.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/** Picks contacts; the chosen uids are returned under "uids" (and "uid" for a single choice). */
public class ChooseContactsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final ItemListAdapter<Object> adapter = new ItemListAdapter<>();
    public final List<Object> contacts = new ArrayList<>();
    /**
     * Uids in the order they were checked; each appears at most once, because the check listener
     * removes a uid before adding it back.
     */
    public final ArrayList<String> selectedUids = new ArrayList<>();
    /**
     * Read from the "singleChoose" extra; false when the extra is absent.
     */
    public boolean singleChoose;
    public android.widget.LinearLayout rows;
    public android.widget.Button confirmBtn;

    /** Hides the confirm action of the title bar. */
    public void hideTitleRightView() {
        // Clears all four compound drawables of the title text.
        binding.titleTv.setCompoundDrawables(null, null, null, null);
    }

    /** Returns the chosen uids to the caller and closes. */
    public void confirmSelection() {
        Intent intent = new Intent();
        // The list is always sent, empty when nothing is chosen; "uid" is added only when there is
        // a choice and holds the first one checked, e.g. checking b and then a gives uid b.
        intent.putStringArrayListExtra("uids", selectedUids);
        if (!selectedUids.isEmpty()) intent.putExtra("uid", selectedUids.get(0));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(com.chat.uikit.R.string.choose_contacts);
        android.widget.LinearLayout box = new android.widget.LinearLayout(this);
        box.setOrientation(android.widget.LinearLayout.VERTICAL);
        rows = new android.widget.LinearLayout(this);
        rows.setOrientation(android.widget.LinearLayout.VERTICAL);
        confirmBtn = new android.widget.Button(this);
        confirmBtn.setText(com.chat.uikit.R.string.sure);
        box.addView(rows);
        box.addView(confirmBtn);
        binding.content.addView(box);
        return binding;
    }

    public void initView() {
        singleChoose = getIntent().getBooleanExtra("singleChoose", false);
        // Rows are drawn from the adapter's data, not from contacts, so they appear only after the
        // adapter reports a change; any reported range redraws the whole list.
        adapter.onChanged = (start, count) -> showRows();
    }

    public void initListener() {
        confirmBtn.setOnClickListener(v -> confirm());
    }

    /** Friends to pick from, as the friend sync answers them (deleted ones and the "unVisibleUIDs" user left out). */
    @Override
    public void initData() {
        new com.chat.base.base.WKBaseModel().request(com.chat.base.base.WKBaseModel.createService(friend.ConversationService.class).syncFriends(0, 1000, 1),
                new app.net.json.ResponseListener() {
                    public void onSuccess(Object o) {
                        contacts.clear();
                        for (Object row : (List<?>) o) {
                            com.alibaba.fastjson.JSONObject friend = (com.alibaba.fastjson.JSONObject) row;
                            // Only one uid can be hidden, and it is matched exactly against the
                            // extra.
                            if (friend.getIntValue("is_deleted") == 1 || friend.getString("uid").equals(getIntent().getStringExtra("unVisibleUIDs"))) continue;
                            com.lorvevan.wukongim.entity.WKChannel channel = new com.lorvevan.wukongim.entity.WKChannel(friend.getString("uid"), (byte) 1);
                            channel.channelName = friend.getString("name");
                            // The remark is kept so that rows can show it in place of the name.
                            channel.channelRemark = friend.getString("remark");
                            contacts.add(channel);
                        }
                        // The full list is shown (dispatch3.DispatchRunnable kind 19).
                        new app.dispatch3.DispatchRunnable(ChooseContactsActivity.this, 19).run();
                    }

                    public void onError2(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void showRows() {
        rows.removeAllViews();
        for (Object o : adapter.getData()) {
            com.lorvevan.wukongim.entity.WKChannel channel = (com.lorvevan.wukongim.entity.WKChannel) o;
            android.widget.CheckBox row = new android.widget.CheckBox(this);
            // A null or empty remark falls back to the name.
            row.setText(android.text.TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark);
            row.setOnCheckedChangeListener((b, checked) -> {
                // Removing first makes both cases consistent: unchecking drops the uid, and
                // checking moves it to the end.
                selectedUids.remove(channel.channelID);
                // A single choice keeps only the row checked last.
                if (checked && singleChoose) for (int i = 0; i < rows.getChildCount(); i++) if (rows.getChildAt(i) != b) ((android.widget.CheckBox) rows.getChildAt(i)).setChecked(false);
                if (checked) selectedUids.add(channel.channelID);
            });
            rows.addView(row);
        }
    }

    /** For a label ("fromLabel") the choice is confirmed and saved through the "save_label" action; otherwise it goes back. */
    private void confirm() {
        // Without "fromLabel", the contact-pick dispatcher step handles the return and the method
        // stops here.
        if (!getIntent().getBooleanExtra("fromLabel", false)) {
            new app.dispatch3.DispatchRunnable(new app.contacts.ContactPickCallback(this), 20).run();
            return;
        }
        // Channels are collected in contacts order, not in check order, e.g. with contacts a, b, c
        // and b checked before a, chosen is a, b.
        ArrayList<Object> chosen = new ArrayList<>();
        for (Object o : contacts) {
            if (selectedUids.contains(((com.lorvevan.wukongim.entity.WKChannel) o).channelID)) chosen.add(o);
        }
        // Both buttons build the same dispatcher over chosen and differ only in the 0 or 1 passed
        // to onClick.
        new android.app.AlertDialog.Builder(this).setMessage(com.chat.uikit.R.string.label_save_confirm)
                .setNegativeButton(com.chat.uikit.R.string.cancel, (d, w) -> new app.dispatch.CallbackDispatcher(1, this, chosen).onClick(0))
                .setPositiveButton(com.chat.uikit.R.string.sure, (d, w) -> new app.dispatch.CallbackDispatcher(1, this, chosen).onClick(1))
                .show();
    }
}
