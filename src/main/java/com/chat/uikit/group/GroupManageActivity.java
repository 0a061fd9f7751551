/*
 * Lets the group owner rename the group, switch the all-muted and join-approval settings, open
 * member removal and owner transfer, and disband the group. initData loads the group info, which
 * returns to onGroupResult and fills the title, the name field and both switches. A saved name
 * answers in onResult, which reloads the info on success. Both switches follow one rule: a
 * non-null tag marks a change made by code, so the listener installed by save skips it and only
 * user toggles are sent to the server.
 */
package com.chat.uikit.group;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import account.CallbackAdapter;
import app.login.LoginPresenter;
import app.scanner.ScanModel;

/**
 * Group management (extra "groupId"): the owner's settings (all muted, joins need approval), each
 * saved as it is switched, the entries of the member removal and the owner transfer, and
 * disbanding the group, whose answer goes through this screen's presenter
 * (dispatch5.CallbackDispatcher: back to the main tabs, or the refusal shown).
 */
public class GroupManageActivity extends WKBaseActivity<SimpleBinding> implements app.group.GroupInfoCallback {
    public SimpleBinding binding;
    public String groupId;
    public final LoginPresenter presenter = new LoginPresenter(this);
    public Switch forbiddenSw;
    public Switch inviteSw;
    public Button disbandBtn;
    public android.widget.EditText nameEt;
    public Button saveNameBtn;
    /** Opens the member removal (ViewClickListener kind 4). */
    public member.MemberActionView removeMembersView;
    public android.widget.TextView transferTv;

    /** The group's info arrived (chat.util.Dispatcher type 7 saved its channel first): show it. */
    @Override
    public void onGroupResult(int code, String msg, GroupEntity entity) {
        // A failed answer or a missing body shows the server message and leaves the fields as they
        // were.
        if (code != 200 || entity == null) {
            showToast(msg);
            return;
        }
        // Replaces the placeholder title set in initView with the group's real name.
        binding.titleTv.setText(entity.name);
        nameEt.setText(entity.name);
        // Tags are set before setChecked so the change listeners from save ignore these updates;
        // without this, loading the info would send both settings back to the server.
        for (Switch sw : new Switch[]{forbiddenSw, inviteSw}) sw.setTag(Boolean.TRUE);
        forbiddenSw.setChecked(entity.forbidden == 1);
        inviteSw.setChecked(entity.invite == 1);
        // Clears the guard so the user's next toggle is saved again.
        for (Switch sw : new Switch[]{forbiddenSw, inviteSw}) sw.setTag(null);
    }

    /** The new name was answered (type 8): saved ones reload the info, refusals are shown. */
    @Override
    public void onResult(int code, String msg) {
        // A successful rename reloads the info rather than trusting the field, so the title shows
        // what the server stored.
        if (code == 200) loadInfo();
        else showToast(msg);
    }

    public void loadInfo() {
        // Dispatcher type 7 routes the answer to onGroupResult; the same call is reused after a
        // rename.
        app.group.GroupModel.instance.request(WKBaseModel.createService(group.GroupService.class).groupInfo(groupId), new chat.util.Dispatcher(this, 7));
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        forbiddenSw = new Switch(this);
        forbiddenSw.setText(R.string.group_forbidden);
        inviteSw = new Switch(this);
        inviteSw.setText(R.string.group_invite_confirm);
        disbandBtn = new Button(this);
        disbandBtn.setText(R.string.group_disband);
        nameEt = new android.widget.EditText(this);
        saveNameBtn = new Button(this);
        saveNameBtn.setText(R.string.save);
        rows.addView(nameEt);
        rows.addView(saveNameBtn);
        rows.addView(forbiddenSw);
        rows.addView(inviteSw);
        rows.addView(disbandBtn);
        removeMembersView = new member.MemberActionView(this);
        removeMembersView.listener = new member.MemberActionView.Listener(this);
        android.widget.TextView removeTv = new android.widget.TextView(this);
        removeTv.setText(R.string.group_remove_members);
        removeMembersView.addView(removeTv);
        rows.addView(removeMembersView);
        transferTv = new android.widget.TextView(this);
        transferTv.setText(R.string.group_transfer_owner);
        rows.addView(transferTv);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        // Placeholder title, kept until onGroupResult shows the group's name.
        binding.titleTv.setText(R.string.group_manage);
    }

    @Override
    public void initData() {
        loadInfo();
    }

    public void initListener() {
        saveNameBtn.setOnClickListener(v -> {
            com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
            body.put("name", nameEt.getText().toString());
            // The name is sent as typed, without trimming; the answer goes through Dispatcher type
            // 8 to onResult.
            app.group.GroupModel.instance.request(WKBaseModel.createService(group.GroupService.class).updateInfo(groupId, body), new chat.util.Dispatcher(this, 8));
        });
        removeMembersView.setOnClickListener(new app.ui.listeners.ViewClickListener(removeMembersView, 4));
        transferTv.setOnClickListener(v -> startActivity(new android.content.Intent(this, TransferOwnerActivity.class).putExtra("groupId", groupId)));
        save(forbiddenSw, "forbidden");
        save(inviteSw, "invite");
        // Disbanding asks for confirmation first; cancel only closes the dialog, and the request
        // is sent from the positive button alone.
        disbandBtn.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(R.string.group_disband_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, (d, w) -> ((ScanModel) app.group.GroupModel.instance).request(
                        WKBaseModel.createService(group.GroupService.class).disband(groupId),
                        new CallbackAdapter(new app.dispatch5.CallbackDispatcher(presenter, 0), 0)))
                .show());
    }

    /** A switch saves its setting as 1 or 0; a refused change is shown and switched back. */
    private void save(Switch sw, String key) {
        sw.setOnCheckedChangeListener((button, checked) -> {
            // A tagged switch is being changed by code, either from loaded info or from a revert
            // below, so nothing is sent.
            if (button.getTag() != null) return;
            // The new state is sent as 1 for on and 0 for off under the setting's key, for example
            // "invite" with 1.
            app.group.GroupModel.instance.updateGroupSetting(groupId, key, checked ? 1 : 0, (code, msg) -> {
                if (code == 200) return;
                showToast(msg);
                // The switch is put back to its previous state under the tag guard, so the revert
                // itself does not trigger another save.
                button.setTag(Boolean.TRUE);
                button.setChecked(!checked);
                button.setTag(null);
            });
        });
    }
}
